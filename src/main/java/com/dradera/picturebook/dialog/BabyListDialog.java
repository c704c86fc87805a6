/*
 * Shows a full-screen dialog with a three-column grid of baby entries and reports which grid
 * position was tapped. The constructor stores its inputs and builds everything at once. An item
 * tap goes to OnSelectBabyListener and leaves the dialog open. The close button, wired through
 * BabyListDialog_ViewBinding to onViewClicked, dismisses it, and so does a release above or below
 * layout_top.
 */
package com.dradera.picturebook.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradera.picturebook.R;
import com.dradera.picturebook.adapter.HomeBabyListAdapter;
import com.dradera.picturebook.listener.OnSelectBabyListener;
import com.dradera.picturebook.model.BabyListBean;
import com.dradera.picturebook.util.CommonItemDecoration;

import java.util.List;

public class BabyListDialog extends RxDialog {

    /**
     * Filled in by the binding class during ButterKnife.bind, so these fields stay
     * package-private.
     */
    RecyclerView recyclerView;
    RelativeLayout layout_top;

    private Context mContext;
    private List<BabyListBean.InfoBean> babyListData;
    private HomeBabyListAdapter adapter;
    private OnSelectBabyListener listener;


    /**
     * Fields are assigned before initView because the adapter and the click callback read them.
     */
    public BabyListDialog(Context context,List<BabyListBean.InfoBean> babyListData, OnSelectBabyListener listener) {
        super(context);
        this.mContext=context;
        this.babyListData = babyListData;
        this.listener = listener;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_baby_list_layout, null);
        setContentView(view);
        // Binding must run before initBabyListView, which reads recyclerView and would hit
        // null otherwise.
        ButterKnife.bind(this, view);

        setFullScreen();
        setCanceledOnTouchOutside(true);
        initBabyListView();




        // Consumes every touch on the root view, and only the vertical position matters. With
        // layout_top spanning top 200 to bottom 800, a release at Y 150 or 850 dismisses and one
        // at 500 does not.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = layout_top.getTop();
                int bottom = layout_top.getBottom();
                int Y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (Y < top || Y > bottom) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }


    /**
     * Reached through the debounced click listener that the binding class sets on image_close;
     * other ids fall through and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                dismiss();
                break;

                default:
        }
    }

    private void initBabyListView() {

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        CommonItemDecoration decoration=new CommonItemDecoration(20,20);
        recyclerView.addItemDecoration(decoration);
        adapter = new HomeBabyListAdapter(babyListData);
        recyclerView.setAdapter(adapter);
        // Only the position is passed on, so the caller maps it back into the list it supplied,
        // and the dialog stays open afterwards.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener!=null){
                   listener.onSelectBabyItemClick(position);
                }
            }
        });
    }


}
