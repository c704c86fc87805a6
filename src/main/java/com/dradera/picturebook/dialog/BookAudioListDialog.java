/*
 * Shows a full-screen list of a book's audio works under a count header and hands the tapped
 * position to OnBookAudioItemEventListener. The constructor stores the list and the listener and
 * then calls initView, which looks the views up with findViewById. A tap on the cancel text closes
 * the dialog, and so does a release above or below layout_top.
 */
package com.dradera.picturebook.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradera.picturebook.R;
import com.dradera.picturebook.adapter.BookAudioListAdapter;
import com.dradera.picturebook.listener.OnBookAudioItemEventListener;
import com.dradera.picturebook.model.ChildrenStoryDetail;

import java.util.List;

/*
*
* 作品列表
* */
public class BookAudioListDialog extends RxDialog {

    private LinearLayout layout_top;
    private TextView tv_audio_count;
    private RecyclerView recyclerView;
    private TextView tv_cancel;
    private Context mContext;
    private List<ChildrenStoryDetail.InfoBean.BookAudioBean> bookAudioBeans;
    private BookAudioListAdapter audioListAdapter;
    private OnBookAudioItemEventListener listener;

    /**
     * bookAudioBeans must be non-null because initView reads its size for the header.
     */
    public BookAudioListDialog(Context context, List<ChildrenStoryDetail.InfoBean.BookAudioBean> bookAudioBeans, OnBookAudioItemEventListener listener) {
        super(context);
        this.mContext = context;
        this.bookAudioBeans = bookAudioBeans;
        this.listener = listener;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_book_audio_list_layout, null);
        setContentView(view);

        setFullScreen();
        setCanceledOnTouchOutside(true);

        layout_top = view.findViewById(R.id.layout_top);
        tv_audio_count = view.findViewById(R.id.tv_audio_count);
        recyclerView = view.findViewById(R.id.recyclerView);
        tv_cancel = view.findViewById(R.id.tv_cancel);

        // With three entries the header reads 作品列表(3). The count is set once here and is not
        // refreshed if the list changes later.
        tv_audio_count.setText("作品列表(" + bookAudioBeans.size() + ")");


        initBookAudioListView();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Returns true for every event. Only a release whose Y falls outside layout_top's top and
        // bottom dismisses, so with a 300 to 900 span a release at 950 closes the dialog and one
        // at 600 keeps it open.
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

    private void initBookAudioListView() {
        // Plain vertical list with one row per entry.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        audioListAdapter = new BookAudioListAdapter(bookAudioBeans);
        recyclerView.setAdapter(audioListAdapter);
        // Dismissal sits inside the null check, so without a listener a row tap neither reports
        // nor closes the dialog.
        audioListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    listener.onBookAudioItemClick(position);
                    dismiss();
                }
            }
        });
    }


}
