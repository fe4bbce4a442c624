/*
 * RecyclerView adapter for a list of IM messages. Each row's holder class comes from a static
 * registry keyed by the attachment class, with a registered default for messages that have no
 * attachment or an unregistered one. getItemViewType turns that class into an int by its position
 * in a per-adapter list. onCreateViewHolder maps the int back and builds the holder reflectively,
 * passing this adapter to its constructor. Transfer progress is kept per message uuid so that
 * holders can read it again after rebinding.
 */
package com.netease.nim.uikit.execommon.ui.recyclerview.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.exebusiness.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息列表：每种附件类型由登记的 MsgViewHolderBase 子类显示，附件的传输进度按消息记录
 */
public class BaseMultiItemFetchLoadAdapter extends RecyclerView.Adapter<BaseMultiItemFetchLoadAdapter.ItemHolder> {
    /**
     * Shared by every adapter instance. Lookups use the attachment's exact runtime class, so a
     * subclass of a registered attachment class is not matched and gets the default holder.
     */
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> holderTypes = new HashMap<>();
    private static Class<? extends MsgViewHolderBase> defaultHolder;

    private final List<IMMessage> data;
    /**
     * A class's index in this list is the view type id given to RecyclerView. Entries are only
     * ever appended, so an id stays stable for this adapter's lifetime.
     */
    private final List<Class<? extends MsgViewHolderBase>> viewTypes = new ArrayList<>();
    private final Map<String, Float> progresses = new HashMap<>();

    static class ItemHolder extends RecyclerView.ViewHolder {
        final MsgViewHolderBase holder;

        ItemHolder(View itemView, MsgViewHolderBase holder) {
            super(itemView);
            this.holder = holder;
        }
    }

    /** 登记显示某种附件的消息行 */
    public static void register(Class<? extends MsgAttachment> attachment, Class<? extends MsgViewHolderBase> holder) {
        holderTypes.put(attachment, holder);
    }

    /** 没有附件或附件未登记时使用的消息行 */
    public static void registerDefault(Class<? extends MsgViewHolderBase> holder) {
        defaultHolder = holder;
    }

    public BaseMultiItemFetchLoadAdapter(List<IMMessage> data) {
        this.data = data;
    }

    public List<IMMessage> getData() {
        return data;
    }

    /** 附件传输进度 0～1 */
    public float getProgress(IMMessage message) {
        // A message that never had progress put for it reports 0.
        Float progress = progresses.get(message.getUuid());
        return progress == null ? 0 : progress;
    }

    public void putProgress(IMMessage message, float progress) {
        progresses.put(message.getUuid(), progress);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        MsgAttachment attachment = data.get(position).getAttachment();
        Class<? extends MsgViewHolderBase> type = attachment != null ? holderTypes.get(attachment.getClass()) : null;
        if (type == null) {
            type = defaultHolder;
        }
        // Holder classes are numbered in the order they are first seen: the first two distinct
        // classes get 0 and 1.
        int index = viewTypes.indexOf(type);
        if (index < 0) {
            viewTypes.add(type);
            index = viewTypes.size() - 1;
        }
        return index;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // The holder class needs a public constructor that takes this adapter. Any reflective
            // failure is rethrown as IllegalStateException.
            MsgViewHolderBase holder = viewTypes.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
            return new ItemHolder(holder.create(parent), holder);
        } catch (Exception e) {
            throw new IllegalStateException("no message view holder for type " + viewTypes.get(viewType), e);
        }
    }

    @Override
    public void onBindViewHolder(ItemHolder itemHolder, int position) {
        itemHolder.holder.bind(data.get(position));
    }
}
