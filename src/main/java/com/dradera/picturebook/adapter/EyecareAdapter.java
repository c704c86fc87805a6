/*
 * Lists strings as care times in view_holder_eyecare rows and reports a clicked row's position to
 * one OnItemClickListener. The adapter itself is the click listener of every row: onBindViewHolder
 * tags the row with its position, and onClick reads that tag back. The ViewHolder gets its views
 * through Butter Knife bindings.
 */
package com.dradera.picturebook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradera.picturebook.R;

import java.util.List;

public class EyecareAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;

    private List<String> list;

    public EyecareAdapter(Context context,List<String> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.view_holder_eyecare, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;

        mHolder.tv_care_time.setText(list.get(position));

        // The tag holds the position at bind time. onClick casts it back to int, so the tag must
        // stay an Integer.
        mHolder.itemView.setTag(position);
        mHolder.itemView.setOnClickListener(this);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        // With no listener set, clicks are ignored.
        if(onItemClickListener!=null){
            onItemClickListener.onItemClick(position);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    /**
     * Public, so it can be set directly or through setOnItemClickListener; null means no callback.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }


    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.itemView)
        RelativeLayout itemView;
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.tv_care_time)
        TextView tv_care_time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
