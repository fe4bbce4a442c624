/*
 * Shows one directory user's details and lets the user call them, mark them as a favorite, or pick
 * them through an AddressCallback. setUserInfo supplies the user and the current user name before
 * the view is created; without a user the fields stay blank and the action button only pops the
 * back stack. initViews fills the fields from the UserOrganization. loadUserInfo then queries the
 * server by uid and, on the UI thread, overwrites the phone and organization-level texts with the
 * reply. In department mode the phone row is hidden and the three labels show department titles
 * instead.
 */
package com.sylavex.hsuimodule.contact;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.meeting.info.AddressDataManager;
import com.sylavex.android.hsdatabean.json.User;
import com.sylavex.hshttplibrary.json.addr.AddrUserInfo;
import com.sylavex.hshttplibrary.json.addr.Favorite;
import com.sylavex.hshttplibrary.json.addr.UserOrganization;
import com.sylavex.hshttplibrary.manager.ServerInteractManager;
import com.sylavex.hssdk.sdk.HeySdk;
import com.sylavex.hsuimodule.R;
import com.sylavex.hsuimodule.address.callback.AddressCallback;
import com.sylavex.hsuimodule.address.sdk.ScreenSize;

public class PersonalInfoFragment2 extends Fragment {
	
    ImageView backButton;
    private UserOrganization userOrganization;
    private TextView nameView;
    private TextView companyView;
    private TextView departmentView;
    private TextView departmentDetailView;
    private TextView secondDepartmentView;
    private TextView secondDepartmentDetailView;
    private TextView phoneLabelView;
    private TextView phoneView;
    private Button actionButton;
    private TextView titleView;
    private TextView companyDetailView;
    /**
     * Starts true when the user's name is in the SDK's selected user array; after that the collect
     * icon flips it.
     */
    private boolean collected;
    private ImageView collectIcon;
    private TextView collectStatusView;
    /**
     * Compared with the shown user's name by calling equals on it, so it must not be null when the
     * action button is pressed.
     */
    private String currentUserName;
    /**
     * Mirrors the phone text on screen; set from the local data first, then from the server reply,
     * and read by the dial click.
     */
    private String phoneNumber;
    private Favorite favorite;
    private LinearLayout phoneLayout;
    /**
     * Each click handler that fires an AddressCallback event uses this field without a null check,
     * so setCallback must be called first.
     */
    private AddressCallback addressCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	View view = inflater.inflate(R.layout.personal_addresslist, null);
        
        initViews(view);
       
        // The local data is shown at once, and the server reply may replace parts of it later.
        if (userOrganization != null) {
            loadUserInfo(userOrganization.getUid());
        }
        
        return view;
    }
    
    
    public void setUserInfo(UserOrganization userInfo, String currentUserName) {
        this.userOrganization  = userInfo;
        this.currentUserName = currentUserName;
    }
    
    @Override
    public void onResume() {
        setCallback(addressCallback);
        super.onResume();
    }

    private void initViews(View view) {
        phoneLayout = view.findViewById(R.id.Phone_layout);
        backButton = (ImageView)view.findViewById(R.id.img_back_personal_addresslist);
        titleView = (TextView)view.findViewById(R.id.title_personal_addresslist);
    	nameView = (TextView)view.findViewById(R.id.personal_addresslist_name);
        collectIcon = (ImageView)view.findViewById(R.id.img_collect);
        collectStatusView = (TextView)view.findViewById(R.id.collect_status);
        companyView = (TextView)view.findViewById(R.id.personal_conpany);
        companyDetailView = (TextView)view.findViewById(R.id.personal_addresslist_conpany);
        companyDetailView.setMovementMethod(ScrollingMovementMethod.getInstance()); 
        departmentView = (TextView)view.findViewById(R.id.personal_department);
        departmentDetailView = (TextView)view.findViewById(R.id.personal_addresslist_department);
        departmentDetailView.setMovementMethod(ScrollingMovementMethod.getInstance()); 
        secondDepartmentView = (TextView)view.findViewById(R.id.personal_Sdepartment);
        secondDepartmentDetailView = (TextView)view.findViewById(R.id.personal_addresslist_second_department);
        phoneLabelView = (TextView)view.findViewById(R.id.personal_phone);
        phoneView = (TextView)view.findViewById(R.id.personal_addresslist_phone);
    	actionButton = (Button)view.findViewById(R.id.btn_personal_addresslist);
    	
    	// Sizes are pixels scaled to the screen width. A width of 1920 gives 48 px for /40 and 64 px
    	// for /30.
    	titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSize.width/40);
    	nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSize.width/30);
    	companyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSize.width/40);
    	companyDetailView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSize.width/40);
        departmentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSize.width/40);
        departmentDetailView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSize.width/40);
        secondDepartmentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSize.width/40);
        secondDepartmentDetailView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSize.width/40);
    	phoneLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSize.width/40);
        phoneView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSize.width/40);
        // With the same width, /35 and /50 give roughly 55 and 38 px.
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSize.width/35);
        collectStatusView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenSize.width/50);
        
        // The favorite state is matched by userName against each entry of the SDK's selected user
        // array.
        if (userOrganization != null) {
            UserOrganization[] users = HeySdk.getConfigCtrl().getSelectedUserArray();
            if (users != null) {
                for (UserOrganization u: users) {
                    if (u.getUserName().equals(userOrganization.getUserName())) {
                        collected = true;
                        break;
                    }
                }
            }
        }

        if (!collected) {
            collectIcon.setImageResource(R.drawable.collect_nor);
            collectStatusView.setText(getActivity().getResources().getString(R.string.txt_collect));
        } else {
            collectIcon.setImageResource(R.drawable.collect_pre);
            collectStatusView.setText(getActivity().getResources().getString(R.string.txt_cancel_collect));
        }

        // Both the title and the back image pop the back stack.
        titleView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        
        phoneView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in but places no call; an
                // empty or null number does nothing.
                if (phoneNumber!= null && !phoneNumber.equals("")) {
                    Intent phoneIntent = new Intent("android.intent.action.DIAL",   
                            Uri.parse("tel:" + phoneNumber));  
                        //启动  
                        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(phoneIntent); 
                }
            }
        });
        
        actionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               // With no user the button acts as back. Otherwise the user is wrapped in a
               // one-element User array for onUsersSelected, unless it is the current user, in
               // which case tips_202 is shown instead.
               if (userOrganization == null) {
            	   getActivity().getSupportFragmentManager().popBackStack();
                } else {

                    User[] users = new User[1];
                    users[0] = new User();
                    users[0].setUserName(userOrganization.getUserName());
                    users[0].setDisplayName(userOrganization.getDisplayName());
                    users[0].setStatus(userOrganization.getStatus());

                    if(!currentUserName.equals(userOrganization.getUserName())) {
                        addressCallback.onUsersSelected(users, true);
                    } else {
                        Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.tips_202), 
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        if(userOrganization != null) {
        	nameView.setText(userOrganization.getDisplayName());
            phoneView.setText(userOrganization.getMobilePhone());
        	// Read back from the TextView so the dial click uses exactly what is displayed.
        	phoneNumber = phoneView.getText().toString();
            // Levels 0, 1 and 2 of each comma-separated department path fill the company,
            // department and second-department texts.
            companyDetailView.setText(formatDepartment(userOrganization.getDepartment(), 0));
            departmentDetailView.setText(formatDepartment(userOrganization.getDepartment(), 1));
        	secondDepartmentDetailView.setText(formatDepartment(userOrganization.getDepartment(), 2));

            collectIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click flips the icon, text, toast, collected and the user's collect
                    // flag before the callback fires. Adding passes a Favorite with name, display
                    // name, uid and mobile as the first argument; removing passes one carrying
                    // only userName as the second.
                    if (!collected) { 
                        collectIcon.setImageResource(R.drawable.collect_pre);
                        collectStatusView.setText(getActivity().getResources().getString(R.string.txt_cancel_collect));
                        Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.tips_209), 
                                Toast.LENGTH_SHORT).show();
                        collected = true;
                        userOrganization.setCollect(true);
                        
                        favorite = new Favorite();
                        favorite.setUserName(userOrganization.getUserName());
                        favorite.setName(userOrganization.getDisplayName());
                        favorite.setUid(userOrganization.getUid());
                        favorite.setMobilePhone(userOrganization.getMobilePhone());
                        addressCallback.onFavoriteChanged(favorite,null);
                    } else {
                        collectIcon.setImageResource(R.drawable.collect_nor);
                        collectStatusView.setText(getActivity().getResources().getString(R.string.txt_collect));
                        Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.tips_210), 
	                            Toast.LENGTH_SHORT).show();
                        collected = false;
                        userOrganization.setCollect(false);

                        favorite = new Favorite();
                        favorite.setUserName(userOrganization.getUserName());
                        addressCallback.onFavoriteChanged(null, favorite);
                    }
                }
            });
        }
        
        // Applied after the fields are filled, so it only changes labels and hides the phone row
        // without clearing values.
        if (HeySdk.getConfigCtrl().isDepartmentMode()) {
        	phoneLayout.setVisibility(View.INVISIBLE);
            companyView.setText(getString(R.string.title_first_department));
            departmentView.setText(getString(R.string.title_second_department));
        	secondDepartmentView.setText(getString(R.string.title_third_department));
        }
    }
    
    public void setCallback(AddressCallback callback) {
        addressCallback = callback;
    }

    /**
     * Picks one level from each comma-separated path, counting from its end: type 0 is the last
     * element and type 1 the one before it. Entries without a comma add nothing, and for type 0
     * only the first non-null entry is used. For example, {"A,B,C","A,D,E"} gives "C" for type 0,
     * "B,D" for type 1 and "A,A" for type 2, since duplicates are kept.
     */
    public static String formatDepartment(String[] departmentPath, int type) {
        String department = "";
        if (departmentPath != null && departmentPath.length > 0) {
            for (String dep: departmentPath) {
                if (dep != null) {
                    if (dep.contains(",")) {
                        String[] argumentpath = dep.split(",");
                        // A path must have more than type elements; "A,B" with type 2 adds
                        // nothing.
                        if (argumentpath.length > type) {
                            department += argumentpath[argumentpath.length-type-1] + ",";
                        }
                    }
                    if (type == 0) {
                        break;
                    }
                }
            }

            // Removes the trailing comma left by the last appended element.
            if (department.length() > 0) {
                department = department.substring(0, department.length() - 1);
            }
        }
        return department;
    }

    /**
     * Passes AddressDataManager's getUserId() as the first argument and a single uid, and only the
     * first returned record is used. The reply is dropped when the fragment has no activity or the
     * result is null or empty; views are updated through runOnUiThread because the callback is not
     * assumed to run on the UI thread.
     */
    private void loadUserInfo(final String uid) {
        String organizationId = AddressDataManager.getInstance().getUserId();
        ServerInteractManager.getInstance().queryUsers(organizationId, new String[]{uid}, new ServerInteractManager.ArrayResultCallback<AddrUserInfo[]>(){
            @Override
            public void onResult(AddrUserInfo[] users) {
                final FragmentActivity activity = getActivity();
                if (activity != null && users != null && users.length>0) {
                	 final AddrUserInfo user = users[0];
                     activity.runOnUiThread(new Runnable() {
                         @Override
                         public void run() {
                        	 // The server's mobile number replaces the local one even when it is
                        	 // empty.
                        	 phoneView.setText(user.getMobile());
                             phoneNumber = phoneView.getText().toString();

                             // The three organization texts are replaced only when the reply lists
                             // organizations; otherwise the formatDepartment values stay.
                             if(user.getOrgs()!=null && user.getOrgs().size()>0) {
                                 StringBuffer firsttem = new StringBuffer();
                                 StringBuffer secondtem = new StringBuffer();
                                 StringBuffer thirdtem= new StringBuffer();

                                 // Level j of every organization path goes into buffer j for j
                                 // from 0 to 2; deeper levels and empty names are skipped. For
                                 // example, paths [A,B] and [A,C] give "A", "B,C" and an empty
                                 // third text.
                                 for(AddrUserInfo.OrgsBean orgsBean : user.getOrgs()) {
                                     for(int j=0;j<orgsBean.getPath().length;j++){
                                         String path = orgsBean.getPath()[j];
                                         if (!TextUtils.isEmpty(path)){
                                             StringBuffer tem = null;
                                             if (j==0){
                                                 tem = firsttem;
                                             }else if (j==1){
                                                 tem = secondtem;
                                             }else if (j==2){
                                                 tem = thirdtem;
                                             }
                                             if (null == tem){
                                                 continue;
                                             }
                                             if (TextUtils.isEmpty(tem.toString())){
                                                 tem.append(path);
                                             }else {
                                                 String temStr = tem.toString();
                                                 // A name is appended only if it differs from every
                                                 // comma-separated name already in that buffer.
                                                 String temStrs[] = temStr.split(",");
                                                 int k = 0 ;
                                                 for (;k< temStrs.length;k++){
                                                     if (path.equals(temStrs[k])){
                                                         break;
                                                     }
                                                 }
                                                 if (k==temStrs.length){
                                                     tem.append(",");
                                                     tem.append(path);
                                                 }

                                             }
                                         }
                                     }
                                 }

                                 companyDetailView.setText(firsttem.toString());
                                 departmentDetailView.setText(secondtem.toString());
                                 secondDepartmentDetailView.setText(thirdtem);

                             }
                         }
                     });

                }
            }
        });
    }
}
