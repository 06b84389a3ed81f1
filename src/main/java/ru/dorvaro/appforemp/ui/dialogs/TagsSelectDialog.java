/*
 * Lets the user tick tags for a request in a list and hands the ticked tag ids to a
 * TagSelectListener. newInstance puts the request and cnt ids in the arguments, and onCreateView
 * reads them and starts getRequestTagList. That request fills tagList and the preselected ids from
 * the server, and afterApi then builds the SelectTagsAdapter and attaches it to the RecyclerView.
 * OK passes adapter.getCurrentIds() to the listener and closes the dialog.
 */
package ru.dorvaro.appforemp.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.adapters.SelectTagsAdapter;
import ru.dorvaro.appforemp.data.remote.Api;
import ru.dorvaro.appforemp.data.remote.model.request.Tag;
import ru.dorvaro.appforemp.data.remote.util.RetrofitCallBackAdapter;
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper;

public class TagsSelectDialog extends BaseDialog implements View.OnClickListener {

    public interface TagSelectListener {
        void onSelectNewTags(List<Integer> tagIds);
    }

    private static final String ARG_REQUEST_ID = "requestId";
    private static final String ARG_CNT_ID = "cntId";

    private SelectTagsAdapter adapter;
    private RecyclerView mRecyclerView;
    private ArrayList<Tag> tagList;
    private ArrayList<Integer> selectedIdsList;
    private int requestId, cntId;
    private TagSelectListener listener;

    public TagsSelectDialog () { }

    public static TagsSelectDialog newInstance(Integer requestId, Integer cntId, TagSelectListener listener){
        TagsSelectDialog fragment = new TagsSelectDialog();
        // The listener is held in a field, not the Bundle, which is why a recreated dialog
        // dismisses itself in onCreate.
        fragment.listener = listener;
        Bundle args = new Bundle();
        // A null id is stored as 0, and that 0 is later sent to the server as is.
        args.putInt(ARG_REQUEST_ID, requestId!=null ? requestId : 0);
        args.putInt(ARG_CNT_ID, cntId!=null ? cntId : 0);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The listener does not survive recreation, so a restored dialog is closed
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The back key closes the dialog with dismiss(), so back works even with
        // setCancelable(false) below; this path does not go through onCancel.
        Dialog dialog = new Dialog(getActivity()){
            @Override
            public void onBackPressed() {
                dismiss();
            }
        };
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside the window cancels the dialog, which ends in onCancel.
        dialog.setCanceledOnTouchOutside(true);
        // The content view set here is replaced by the view from onCreateView, which inflates the
        // same layout.
        dialog.setContentView(R.layout.dialog_request_select_tags);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();

        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        // Sizes the window to three quarters of the display on each resume, e.g. 1080 x 1920
        // becomes 810 x 1440; the int cast drops fractions.
        window.setLayout((int) (size.x * 0.75), (int) (size.y * 0.75));
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_request_select_tags, container, false);
        // The lists are created before the request is sent, so the callback always has lists to
        // fill.
        tagList = new ArrayList<>();
        selectedIdsList = new ArrayList<>();
        Bundle args = getArguments();
        requestId=args.getInt(ARG_REQUEST_ID);
        cntId=args.getInt(ARG_CNT_ID);

        mRecyclerView = rootView.findViewById(R.id.recycler_tags);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The request starts before the OK and cancel listeners are attached; the adapter stays
        // null until the server answers.
        getRequestTagList();

        Button okButton = rootView.findViewById(R.id.ok);
        Button cancelButton = rootView.findViewById(R.id.cancel);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancel:{
                dismiss();
                break;
            }
            case R.id.ok:{
                // adapter exists only after the tag request finishes, so pressing OK earlier
                // is ignored.
                if (adapter == null) {
                    break;
                }
                listener.onSelectNewTags(adapter.getCurrentIds());
                dismiss();
                break;
            }
            case R.id.bg:{
                // A row view with id bg is matched to its adapter position, and the tag id at that
                // position in tagList goes to onItemSelect; the whole list is then redrawn.
                int itemPosition = mRecyclerView.getChildAdapterPosition(view);
                adapter.onItemSelect(tagList.get(itemPosition).getTagId());
                adapter.notifyDataSetChanged();
            }
        }
    }


    private void getRequestTagList() {
        Api.getInstance(requireActivity().getApplication())
                .getRequestTagListOld(SharedPreferencesHelper.getBase64Token(getContext()), cntId, requestId)
                .enqueue(new RetrofitCallBackAdapter<List<Tag>>(getContext() ) {
                    @Override
                    public void onResp(Finish finishCode, Response<List<Tag>> response) {
                        if (finishCode.isOk() && response.body() != null) {
                            for (Tag tag : response.body()){
                                tagList.add(tag);
                                // Tags whose isSet value is "Y" start out selected.
                                if(tag.getIsSet().equals("Y")) {
                                    selectedIdsList.add(tag.getTagId());
                                }
                            }
                        }
                        // Runs on failure too, so the adapter is built from whatever was
                        // collected, possibly empty lists, and OK becomes active.
                        TagsSelectDialog.this.afterApi();
                    }
                });
    }

    private void afterApi() {
        // The adapter gets this dialog as its third argument, along with the two lists it shares
        // with the dialog.
        adapter = new SelectTagsAdapter(tagList, selectedIdsList, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // After the superclass handles the cancel, the dialog is dismissed without notifying the
        // listener.
        super.onCancel(dialog);
        dismiss();
    }
}
