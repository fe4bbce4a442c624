/*
 * Static helpers for two kinds of dialog: a support fragment shown for a permission code, and a
 * loading popup. The loading popup is held in one static field, so each show call replaces the
 * previous reference, and dismissloadingDialog acts only on the most recently shown one.
 */
package net.melvono.yq.utils;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import net.melvono.yq.ui.permission.SupportFragment;

public class Dialog {
    private static LoadingPopupView loadingPopupView;
    public static void showNoPermissionDialog(String code,Context context){
        // Only code "406" with a FragmentActivity context shows the fragment. Every other case
        // does nothing.
        if("406".equals(code)){
            if(context instanceof FragmentActivity){
                SupportFragment supportFragment= SupportFragment.newInstance();
                supportFragment.show(((FragmentActivity) context).getSupportFragmentManager(),"support");
            }
        }

    }


    public static void showloadingDialog(Context context){
        // Outside touches cannot close this variant, while the overload with content keeps the
        // builder's default.
        loadingPopupView=new XPopup.Builder(context).dismissOnTouchOutside(false).asLoading();
        loadingPopupView.show();
    }
    public static void showloadingDialog(Context context,String content){
        loadingPopupView=new XPopup.Builder(context).asLoading(content);
        loadingPopupView.show();
    }
    public static  void dismissloadingDialog(){
        if(loadingPopupView!=null){
            if(loadingPopupView.isShow()){
                // The popup closes 500 ms after this call, not at once.
                loadingPopupView.delayDismiss(500);
            }
        }
    }




}
