/*
 * Exposes views of the fragment_request_info_tab layout as typed fields of an abstract
 * ViewDataBinding, together with a RequestDetailTabViewModel variable. Callers get an instance
 * from the static inflate or bind methods. These hand the layout resource to ViewDataBinding, and
 * because this class is abstract, what comes back is a subclass whose constructor passes the views
 * into this one. Callers then read the public view fields directly and supply the model through
 * setModel. How the model is stored and rebound is left to that subclass.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.ui.request.details.request.RequestDetailTabViewModel;

/**
 * Abstract with only a protected constructor, so outside code cannot create it with new. Instances
 * are subclasses, obtained here through inflate or bind, and callers can hold them as this type.
 */
public abstract class FragmentRequestInfoTabBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptRequestNegativeBtn;

  @NonNull
  public final Button acceptRequestPositiveBtn;

  @NonNull
  public final RelativeLayout aohAction;

  @NonNull
  public final ImageView aohCallImg;

  @NonNull
  public final TextView aohLabel;

  @NonNull
  public final RelativeLayout appointedAction;

  @NonNull
  public final TextView appointedAtLabel;

  @NonNull
  public final Button btnIsRequestDoneNo;

  @NonNull
  public final Button btnIsRequestDoneYes;

  @NonNull
  public final ImageButton callEmpImg;

  @NonNull
  public final ImageButton callRespImg;

  @NonNull
  public final LinearLayout checkListContainer;

  @NonNull
  public final TextView checkListLabel;

  @NonNull
  public final RelativeLayout contactAction;

  @NonNull
  public final ImageView contactCallImg;

  @NonNull
  public final TextView contactLabel;

  @NonNull
  public final FrameLayout containerAlert;

  @NonNull
  public final FrameLayout containerEmergency;

  @NonNull
  public final FrameLayout containerRequestAccept;

  @NonNull
  public final ConstraintLayout containerRequestActions;

  @NonNull
  public final ConstraintLayout containerRequestDone;

  @NonNull
  public final RelativeLayout deadlineAction;

  @NonNull
  public final ImageView editAppointedAtImg;

  @NonNull
  public final ImageView editPriceImg;

  @NonNull
  public final ImageView editStatusImg;

  @NonNull
  public final ImageView editWhatWasDoneImg;

  @NonNull
  public final RelativeLayout emailAction;

  @NonNull
  public final ImageView emailImg;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView emergencyMessage;

  @NonNull
  public final TextView emergencyTitle;

  @NonNull
  public final RelativeLayout empAction;

  @NonNull
  public final TextView empLabel;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ImageView ivAlertEmerg;

  @NonNull
  public final ImageView ivCloseAlert;

  @NonNull
  public final ImageView ivShowActionsDescription;

  @NonNull
  public final FrameLayout layLoading;

  @NonNull
  public final RelativeLayout localAtAction;

  @NonNull
  public final TextView localAtLabel;

  @NonNull
  public final ImageView localAtLabelImg;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinearLayout noteContainer;

  @NonNull
  public final ImageView payPriceImg;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TextView rAddr;

  @NonNull
  public final TextView rAoh;

  @NonNull
  public final TextView rAppointedAt;

  @NonNull
  public final TextView rCheckList;

  @NonNull
  public final TextView rContact;

  @NonNull
  public final TextView rEmail;

  @NonNull
  public final TextView rEmp;

  @NonNull
  public final TextView rLocalAt;

  @NonNull
  public final TextView rNote;

  @NonNull
  public final TextView rPrice;

  @NonNull
  public final TextView rRedlinedate;

  @NonNull
  public final TextView rResp;

  @NonNull
  public final TextView rStatus;

  @NonNull
  public final TextView rWhatWasDone;

  /**
   * Only the RecyclerView reference is held here. Nothing in this class attaches an adapter or
   * layout manager, so the code using the binding must do that, and the same holds for tags below.
   */
  @NonNull
  public final RecyclerView recyclerRequestActions;

  @NonNull
  public final TextView redlineLabel;

  @NonNull
  public final ImageView redlineLabelImg;

  @NonNull
  public final TextView requestActionsTitle;

  @NonNull
  public final TextView requestTitle;

  @NonNull
  public final RelativeLayout respAction;

  @NonNull
  public final TextView respLabel;

  @NonNull
  public final RelativeLayout statusAction;

  @NonNull
  public final TextView statusLabel;

  /**
   * Nothing in this class registers a refresh listener on swipeRefresh or toggles its indicator;
   * it only stores the reference.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView tags;

  @NonNull
  public final TextView tvAcceptRequestDescr;

  @NonNull
  public final TextView tvAcceptRequestTitle;

  @NonNull
  public final TextView tvAlertText;

  @NonNull
  public final TextView tvAlertTitle;

  @NonNull
  public final TextView tvIsRequestDone;

  @NonNull
  public final TextView tvRequestEndDate;

  @NonNull
  public final RelativeLayout whatWasDoneAction;

  @NonNull
  public final TextView whatWasDoneLabel;

  @Bindable
  protected RequestDetailTabViewModel mModel;

  /**
   * Takes the views positionally, in the same order as the field declarations. Most parameters
   * share a type such as TextView or RelativeLayout, so swapping two would still compile but put
   * the wrong view in a field. The parameter order and every caller's argument order must
   * therefore change together.
   */
  protected FragmentRequestInfoTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptRequestNegativeBtn, Button acceptRequestPositiveBtn, RelativeLayout aohAction,
      ImageView aohCallImg, TextView aohLabel, RelativeLayout appointedAction,
      TextView appointedAtLabel, Button btnIsRequestDoneNo, Button btnIsRequestDoneYes,
      ImageButton callEmpImg, ImageButton callRespImg, LinearLayout checkListContainer,
      TextView checkListLabel, RelativeLayout contactAction, ImageView contactCallImg,
      TextView contactLabel, FrameLayout containerAlert, FrameLayout containerEmergency,
      FrameLayout containerRequestAccept, ConstraintLayout containerRequestActions,
      ConstraintLayout containerRequestDone, RelativeLayout deadlineAction,
      ImageView editAppointedAtImg, ImageView editPriceImg, ImageView editStatusImg,
      ImageView editWhatWasDoneImg, RelativeLayout emailAction, ImageView emailImg,
      TextView emailLabel, TextView emergencyMessage, TextView emergencyTitle,
      RelativeLayout empAction, TextView empLabel, ImageView ivAlert, ImageView ivAlertEmerg,
      ImageView ivCloseAlert, ImageView ivShowActionsDescription, FrameLayout layLoading,
      RelativeLayout localAtAction, TextView localAtLabel, ImageView localAtLabelImg,
      NestedScrollView nestedScroll, LinearLayout noteContainer, ImageView payPriceImg,
      TextView priceLabel, RelativeLayout priceLayout, TextView rAddr, TextView rAoh,
      TextView rAppointedAt, TextView rCheckList, TextView rContact, TextView rEmail,
      TextView rEmp, TextView rLocalAt, TextView rNote, TextView rPrice, TextView rRedlinedate,
      TextView rResp, TextView rStatus, TextView rWhatWasDone, RecyclerView recyclerRequestActions,
      TextView redlineLabel, ImageView redlineLabelImg, TextView requestActionsTitle,
      TextView requestTitle, RelativeLayout respAction, TextView respLabel,
      RelativeLayout statusAction, TextView statusLabel, SwipeRefreshLayout swipeRefresh,
      RecyclerView tags, TextView tvAcceptRequestDescr, TextView tvAcceptRequestTitle,
      TextView tvAlertText, TextView tvAlertTitle, TextView tvIsRequestDone,
      TextView tvRequestEndDate, RelativeLayout whatWasDoneAction, TextView whatWasDoneLabel) {
    // Passes the binding component, the root view and the count of observed local fields to
    // ViewDataBinding before any field is set. The count comes from the caller, since nothing in
    // this class observes a value itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptRequestNegativeBtn = acceptRequestNegativeBtn;
    this.acceptRequestPositiveBtn = acceptRequestPositiveBtn;
    this.aohAction = aohAction;
    this.aohCallImg = aohCallImg;
    this.aohLabel = aohLabel;
    this.appointedAction = appointedAction;
    this.appointedAtLabel = appointedAtLabel;
    this.btnIsRequestDoneNo = btnIsRequestDoneNo;
    this.btnIsRequestDoneYes = btnIsRequestDoneYes;
    this.callEmpImg = callEmpImg;
    this.callRespImg = callRespImg;
    this.checkListContainer = checkListContainer;
    this.checkListLabel = checkListLabel;
    this.contactAction = contactAction;
    this.contactCallImg = contactCallImg;
    this.contactLabel = contactLabel;
    this.containerAlert = containerAlert;
    this.containerEmergency = containerEmergency;
    this.containerRequestAccept = containerRequestAccept;
    this.containerRequestActions = containerRequestActions;
    this.containerRequestDone = containerRequestDone;
    this.deadlineAction = deadlineAction;
    this.editAppointedAtImg = editAppointedAtImg;
    this.editPriceImg = editPriceImg;
    this.editStatusImg = editStatusImg;
    this.editWhatWasDoneImg = editWhatWasDoneImg;
    this.emailAction = emailAction;
    this.emailImg = emailImg;
    this.emailLabel = emailLabel;
    this.emergencyMessage = emergencyMessage;
    this.emergencyTitle = emergencyTitle;
    this.empAction = empAction;
    this.empLabel = empLabel;
    this.ivAlert = ivAlert;
    this.ivAlertEmerg = ivAlertEmerg;
    this.ivCloseAlert = ivCloseAlert;
    this.ivShowActionsDescription = ivShowActionsDescription;
    this.layLoading = layLoading;
    this.localAtAction = localAtAction;
    this.localAtLabel = localAtLabel;
    this.localAtLabelImg = localAtLabelImg;
    this.nestedScroll = nestedScroll;
    this.noteContainer = noteContainer;
    this.payPriceImg = payPriceImg;
    this.priceLabel = priceLabel;
    this.priceLayout = priceLayout;
    this.rAddr = rAddr;
    this.rAoh = rAoh;
    this.rAppointedAt = rAppointedAt;
    this.rCheckList = rCheckList;
    this.rContact = rContact;
    this.rEmail = rEmail;
    this.rEmp = rEmp;
    this.rLocalAt = rLocalAt;
    this.rNote = rNote;
    this.rPrice = rPrice;
    this.rRedlinedate = rRedlinedate;
    this.rResp = rResp;
    this.rStatus = rStatus;
    this.rWhatWasDone = rWhatWasDone;
    this.recyclerRequestActions = recyclerRequestActions;
    this.redlineLabel = redlineLabel;
    this.redlineLabelImg = redlineLabelImg;
    this.requestActionsTitle = requestActionsTitle;
    this.requestTitle = requestTitle;
    this.respAction = respAction;
    this.respLabel = respLabel;
    this.statusAction = statusAction;
    this.statusLabel = statusLabel;
    this.swipeRefresh = swipeRefresh;
    this.tags = tags;
    this.tvAcceptRequestDescr = tvAcceptRequestDescr;
    this.tvAcceptRequestTitle = tvAcceptRequestTitle;
    this.tvAlertText = tvAlertText;
    this.tvAlertTitle = tvAlertTitle;
    this.tvIsRequestDone = tvIsRequestDone;
    this.tvRequestEndDate = tvRequestEndDate;
    this.whatWasDoneAction = whatWasDoneAction;
    this.whatWasDoneLabel = whatWasDoneLabel;
  }

  public abstract void setModel(@Nullable RequestDetailTabViewModel model);

  /**
   * Returns the field directly, without a rebind or copy, so it reflects the last value stored
   * into mModel and is null before any model is set.
   */
  @Nullable
  public RequestDetailTabViewModel getModel() {
    return mModel;
  }

  /**
   * Inflates fragment_request_info_tab under parent using the default DataBindingComponent from
   * DataBindingUtil. With attachToParent true, the root is added to parent at once. With false,
   * parent only serves to build the root's layout params.
   */
  @NonNull
  public static FragmentRequestInfoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit component. This is the overload that calls
   * inflateInternal with the layout id, so the three-argument path ends here too.
   */
  @NonNull
  @Deprecated
  public static FragmentRequestInfoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentRequestInfoTabBinding>inflateInternal(inflater, R.layout.fragment_request_info_tab, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent by delegating to the two-argument overload with the default
   * component.
   */
  @NonNull
  public static FragmentRequestInfoTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls inflateInternal with a null parent and attachToParent false. The returned root is
   * therefore detached, and LayoutInflater does not apply the layout params declared on its XML
   * root until it is added to a container.
   */
  @NonNull
  @Deprecated
  public static FragmentRequestInfoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRequestInfoTabBinding>inflateInternal(inflater, R.layout.fragment_request_info_tab, null, false, component);
  }

  public static FragmentRequestInfoTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with the layout id and casts the returned ViewDataBinding to
   * this type.
   */
  @Deprecated
  public static FragmentRequestInfoTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRequestInfoTabBinding)bind(component, view, R.layout.fragment_request_info_tab);
  }
}
