/*
 * Concrete binding for the time picker dialog layout, which has no variables and no observed
 * fields. Its constructor finds the root LinearLayout and the seven views with ids through
 * mapBindings, passes those seven to the parent in its parameter order, and keeps the root
 * privately. The dirty flags are kept in their smallest form: one bit, set by invalidateAll and
 * cleared by executeBindings, which binds nothing.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.dorvaro.appforemp.R;

public class DialogEmergencyTimePickerBindingImpl extends DialogEmergencyTimePickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the bindings array; slot 0 is left for the root, which is why
        // mapBindings is asked for 8 slots.
        sViewsWithIds.put(R.id.date_tv, 1);
        sViewsWithIds.put(R.id.hours_et, 2);
        sViewsWithIds.put(R.id.time_separator, 3);
        sViewsWithIds.put(R.id.minutes_et, 4);
        sViewsWithIds.put(R.id.time_picker_btn, 5);
        sViewsWithIds.put(R.id.negative_btn, 6);
        sViewsWithIds.put(R.id.positive_btn, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogEmergencyTimePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogEmergencyTimePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the slots are reordered here to fit the parent's parameter list,
        // e.g. slot 6 (negative_btn) goes to negativeBtn and slot 3 (time_separator) goes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has found it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing anything, since the layout has no variables to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass, so hasPendingBindings returns false after the
            // first run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
