/*
 * Shows one RecyclerView row per Folder, with the folder name and a count line built from the node
 * word. onCreateViewHolder passes the current click and long-click listener fields to each new
 * FolderViewHolder, which stores them in final parameters. A listener set after rows exist
 * therefore reaches only rows created later, so set both listeners before the list is first laid
 * out. The folders list is held by reference: its size is the row count and its order is the row
 * order.
 */
package com.zenlavex.videoplayerhd.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavex.videoplayerhd.R;
import com.zenlavex.videoplayerhd.model.Folder;
import com.zenlavex.videoplayerhd.model.MediaFile;

import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Folder> folders;
    private Activity activity;
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;
    /**
     * Word placed after the count in each row, with "s" appended for plural counts.
     */
    private String node;
    private ArrayList<ArrayList<MediaFile>> folderVideos;
    int viewtype;

    public FolderAdapter(Activity activity, int viewType, ArrayList<Folder> folderList, String node, ArrayList<ArrayList<MediaFile>> folderVideos) {
        this.node = node;
        this.activity = activity;
        this.folderVideos = folderVideos;
        this.folders = folderList;
        this.viewtype = viewType;
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View itemView, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }


    @Override
    public int getItemCount() {
        return folders.size();
    }


    /**
     * Ids are row positions, so an id follows the slot and not the folder; after an insert or
     * removal the same folder gets a different id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder here only creates FolderViewHolder instances.
        FolderViewHolder itemViewHolder = (FolderViewHolder) holder;
        Folder folder = folders.get(position);
        itemViewHolder.folderName.setText(folder.getName());
        // The number shown is getVideoCount(); with node "Video", 3 gives "3 Videos", while 0 and 1
        // both give the singular.
        String str = " " + this.node;
        // plural suffix for counts above one
        String suffix = folder.getVideoCount() > 1 ? str + "s" : str;
        itemViewHolder.videoCount.setText(folder.getVideoCount() + suffix);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.folder_list_item, parent, false);
        // The listener fields are read here, once per created holder, so a holder keeps whatever
        // listeners were set at its creation.
        return new FolderViewHolder(v, viewType, clickListener, longClickListener);
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        TextView folderName;
        TextView videoCount;


        /**
         * Both handlers look up getAdapterPosition() at tap time instead of storing a bound
         * position, so the reported index follows the row after items shift.
         */
        public FolderViewHolder(View itemView, int viewType, final OnItemClickListener listener, final OnItemLongClickListener longClickListener) {
            super(itemView);
            folderName = itemView.findViewById(R.id.folder_name);
            videoCount = itemView.findViewById(R.id.no_of_videos);
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener is only called when getAdapterPosition() returns something
                        // other than NO_POSITION.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onItemClick(v, position);
                        }
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    if (longClickListener != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            longClickListener.onItemLongClick(v, position);
                        }
                    }
                    // Returning true consumes the long press even when no long-click listener is
                    // set, so a plain click is not also delivered after a long press.
                    return true;
                }
            });
        }

    }
}
