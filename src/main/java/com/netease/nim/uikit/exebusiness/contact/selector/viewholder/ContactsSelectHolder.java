/*
 * Binds one contact row in a picker list: inflate builds the row and caches its views and original
 * background, then refresh fills them in for a position of the adapter. In multi mode the checkbox
 * icon shows one of three states taken from the adapter: disabled, checked or unchecked. In single
 * mode the icon is hidden. The name comes from the item's contact, and the avatar source is picked
 * by contact type.
 */
package com.netease.nim.uikit.exebusiness.contact.selector.viewholder;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.exebusiness.contact.core.item.ContactItem;
import com.netease.nim.uikit.exebusiness.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.exebusiness.contact.core.model.IContact;
import com.netease.nim.uikit.exebusiness.contact.core.viewholder.AbsContactViewHolder;
import com.netease.nim.uikit.exebusiness.contact.selector.adapter.ContactSelectAdapter;
import com.netease.nim.uikit.execommon.ui.imageview.HeadImageView;
import com.sylavex.lawwisdom.R;

public class ContactsSelectHolder extends AbsContactViewHolder<ContactItem> {
    /**
     * Background of the inflated layout. Enabled rows get it back because a disabled refresh
     * replaces it with a transparent color, so a later refresh of the same view would otherwise
     * keep that color.
     */
    private Drawable defaultBackground;

    /**
     * Fixed at construction. The public constructor gives single mode, and the package constructor
     * used by the multi subclass passes true.
     */
    private final boolean multi;
    private HeadImageView image;
    private TextView nickname;
    private ImageView select;

    public ContactsSelectHolder() {
        this(false);
    }

    ContactsSelectHolder(boolean multi) {
        this.multi = multi;
    }

    @Override
    public void refresh(ContactDataAdapter adapter, int position, ContactItem item) {
        if (multi) {
            // Disabled is checked first, so a disabled row shows the grey checked icon whatever
            // its selection state.
            boolean isDisable = !adapter.isEnabled(position);
            boolean isChecked = false;
            // Selection is known only from a ContactSelectAdapter. With any other adapter the row
            // is drawn unchecked.
            if (adapter instanceof ContactSelectAdapter) {
                isChecked = ((ContactSelectAdapter) adapter).isSelected(position);
            }
            select.setVisibility(View.VISIBLE);
            if (isDisable) {
                select.setBackgroundResource(R.drawable.nim_contact_checkbox_checked_grey);
                getView().setBackgroundColor(context.getResources().getColor(R.color.transparent));
            } else if (isChecked) {
                setBackground(getView(), defaultBackground);
                select.setBackgroundResource(R.drawable.nim_contact_checkbox_checked_green_exe);
            } else {
                setBackground(getView(), defaultBackground);
                select.setBackgroundResource(R.drawable.nim_contact_checkbox_unchecked_exe);
            }
        } else {
            select.setVisibility(View.GONE);
        }

        IContact contact = item.getContact();
        // Clears any compound drawables left on the name view by an earlier bind.
        nickname.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        nickname.setText(contact.getDisplayName());
        // Friends and other contacts load a buddy avatar by id and teams a team icon; any other
        // type leaves whatever image the view already shows.
        if (contact.getContactType() == IContact.TYPE_FRIEND || contact.getContactType() == IContact.TYPE_CONTACT) {
            nickname.setText(contact.getDisplayName());
            image.loadBuddyAvatar(contact.getContactId());
        } else if (contact.getContactType() == IContact.TYPE_TEAM) {
            image.loadTeamIconByTeam(NimUIKit.getTeamProvider().getTeamById(contact.getContactId()));
        }
        image.setVisibility(View.VISIBLE);
    }

    /**
     * Must run before refresh, since refresh uses the views and background cached here.
     */
    @Override
    public View inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.nim_contacts_select_item_exe, null);
        defaultBackground = view.getBackground();
        image = (HeadImageView) view.findViewById(R.id.img_head);
        nickname = (TextView) view.findViewById(R.id.tv_nickname);
        select = (ImageView) view.findViewById(R.id.imgSelect);

        return view;
    }

    private void setBackground(View view, Drawable drawable) {
        // View.setBackground exists from API 16 (Jelly Bean). Older versions fall back to
        // setBackgroundDrawable.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }
}
