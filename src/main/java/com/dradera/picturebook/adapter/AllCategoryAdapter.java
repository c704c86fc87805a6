/*
 * A ListView adapter that shows each category's tag name in a row. It reuses rows through a
 * ViewHolder stored as the row view's tag.
 */
package com.dradera.picturebook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dradera.picturebook.R;
import com.dradera.picturebook.model.CategoryEntity;

import java.util.List;

public class AllCategoryAdapter extends BaseAdapter {
    private Context mContext;
    private List<CategoryEntity> mListResult;

    public AllCategoryAdapter(Context mContext, List<CategoryEntity> mListResult) {
        this.mContext = mContext;
        this.mListResult = mListResult;
    }

    @Override
    public int getCount() {
        // The list passed in must not be null, since the count is read from it directly.
        return mListResult.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the CategoryEntity, so callers must index their own list to
        // get the entity.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryEntity bean = mListResult.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.all_category_item, parent, false);
            // The ViewHolder constructor stores itself as the view's tag, and the else branch
            // relies on that to recover it from a recycled row.
            holder = new ViewHolder(convertView);
        } else {
            holder= (ViewHolder) convertView.getTag();
        }
        holder.text_category.setText(bean.getTag_name());
        return convertView;
    }
    class ViewHolder {
        TextView text_category;
        public ViewHolder(View v) {
            text_category = v.findViewById(R.id.text_category);
            v.setTag(this);
        }
    }
}
