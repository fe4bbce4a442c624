/*
 * Dialog that shows two phone numbers. Tapping either one passes its shown text, trimmed, to
 * IntentUtil.Call with the host activity. The layout is inflated through data binding in
 * onCreateView, the click handlers are set in onViewCreated, and onStart sizes the dialog window
 * to full width and content height.
 */
package net.melvono.yq.ui.permission;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import net.melvono.yq.R;
import net.melvono.yq.databinding.FragmentSupportBinding;
import net.melvono.yq.utils.IntentUtil;

public class SupportFragment extends DialogFragment {

    private FragmentSupportBinding supportBinding;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public SupportFragment() {
    }

    /**
     * The preferred way to create an instance.
     */
    public static SupportFragment newInstance() {
        return new SupportFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because a DialogFragment's style must be set before its dialog is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.custom_dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is used without a dialog, so the window is
        // sized only when one exists.
        if (dialog != null) {
            // Done in onStart, once the dialog and its window exist, so the window spans the
            // screen width instead of the dialog's default size.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        supportBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_support, container, false);
        return supportBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        supportBinding.tvTel.setOnClickListener(view1 -> {
            // The number is read from the view at click time, so whatever the layout puts into
            // tvTel is what gets passed on.
            IntentUtil.Call(getActivity(),supportBinding.tvTel.getText().toString().trim());
        });
        supportBinding.tvPhone.setOnClickListener(view1 -> {
            IntentUtil.Call(getActivity(),supportBinding.tvPhone.getText().toString().trim());
        });
    }
}
