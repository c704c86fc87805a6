/*
 * Shows only the books whose name matches a folder in the local download directory, using the same
 * "kids_bookstack" reply format and adapter as the all-books tab. updateView reloads the local
 * folder names and empties the grid. onRecvNetworkResponse keeps the server books that match those
 * names. A long press opens a confirmation dialog that deletes the book's folder, posts
 * "update_bookcase" so the all-books tab refreshes, and then runs updateView here.
 */
package com.dradera.picturebook.fragment;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.fragment.AbsFragment;
import com.tincent.android.utils.TXToastUtil;
import com.dradera.picturebook.Constants;
import com.dradera.picturebook.R;
import com.dradera.picturebook.activity.AlbumDetailActivity;
import com.dradera.picturebook.adapter.BookCaseAllBookAdapter;
import com.dradera.picturebook.dialog.DelLocalFileDialog;
import com.dradera.picturebook.model.BookCaseAllBookBean;
import com.dradera.picturebook.model.LocaFileName;
import com.dradera.picturebook.storage.impl.UseridTokenCache;
import com.dradera.picturebook.util.FileUtils;
import com.dradera.picturebook.util.MusicUtils;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BookCaseDownLoadFragment extends AbsFragment {
    /**
     * initRecyclerView dereferences this field, so it must be set before initView.
     */
    RecyclerView recyclerView;

    /**
     * Shared with the adapter as its backing list, so it is always changed in place.
     */
    private List<BookCaseAllBookBean.InfoBean> infoBeanList = new ArrayList<>();

    private BookCaseAllBookAdapter adapter;

    private List<LocaFileName> locaFileNameList = new ArrayList<>();
    /**
     * Kept in a field so that the confirm listener can dismiss the dialog it belongs to.
     */
    private DelLocalFileDialog delLocalFileDialog;

    /**
     * Starts false and is overwritten by the "isAllBookFragment" argument; this tab only handles
     * responses while it stays false.
     */
    private boolean isAllBookFragment=false;


    @Override
    public View createView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_bookcase_all_book,null);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void initView(View rootView) {
        initRecyclerView();
    }

    private void initRecyclerView() {

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        adapter = new BookCaseAllBookAdapter(infoBeanList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes infoBeanList, which the adapter displays.
                if(infoBeanList!=null&&infoBeanList.size()>0){
                    startActivity(new Intent(getActivity(), AlbumDetailActivity.class).putExtra("bookid",String.valueOf(infoBeanList.get(position).getBook_id())).putExtra("isDownLoad",infoBeanList.get(position).getIsDownLoad()));
                }
            }
        });

        //长按图书
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {

                // position is final so that the confirm listener can read the same row later, when
                // the user confirms.
                if(infoBeanList!=null&&infoBeanList.size()>0){

                    delLocalFileDialog = new DelLocalFileDialog(getActivity(), infoBeanList.get(position).getBook_name(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            delLocalFileDialog.dismiss();

                            // The path is the download directory constant with the book name
                            // appended directly. The list is read at confirm time, so it must
                            // still hold that row then.
                            if(FileUtils.deleteDirectory(Constants.DOWNLOAD_BOOK_DIR+infoBeanList.get(position).getBook_name())){
                                TXToastUtil.getInstatnce().showMessage("删除成功！");
                                // The posted message makes the all-books tab run its updateView,
                                // which sends a new "kids_bookstack" request.
                                EventBus.getDefault().post("update_bookcase");
                                // This clears the grid and rereads the folder names; the deleted
                                // book no longer appears there, so it drops out once a reply is
                                // filtered.
                                updateView();
                            }else{
                                TXToastUtil.getInstatnce().showMessage("删除失败！");
                            }
                        }
                    });

                    delLocalFileDialog.show();
                }
                // Returning true marks the long press as handled.
                return true;
            }
        });
    }

    @Override
    public void initData() {
        if(getArguments()!=null){
            isAllBookFragment = getArguments().getBoolean("isAllBookFragment");
        }
    }

    @Override
    protected void updateView() {
        locaFileNameList.clear();

        infoBeanList.clear();
        // Unlike the all-books tab, no request is sent here; this list shows empty and only fills
        // when a "kids_bookstack" response arrives, such as the one the all-books tab requests.
        adapter.notifyDataSetChanged();
        // Folder names are read only for a logged-in user; otherwise the grid stays empty.
        if(UseridTokenCache.getUseridTokenCache(getActivity()).getDataBean()!=null){

            if(MusicUtils.getFilesAllName(Constants.DOWNLOAD_BOOK_DIR)!=null&&MusicUtils.getFilesAllName(Constants.DOWNLOAD_BOOK_DIR).size()>0){
                locaFileNameList.addAll(MusicUtils.getFilesAllName(Constants.DOWNLOAD_BOOK_DIR));
            }
        }
    }


    @Override
    public void onRecvNetworkResponse(TXNetworkEvent networkEvent) {

        // Every response closes the progress dialog, whatever its tag.
        DialogProgressHelper.getInstance(getActivity()).dismissProgressDialog();
        //已下载的图书目录
        if(!isAllBookFragment){
            if ("kids_bookstack".equals(networkEvent.requestTag)) {
                MyLogger.o("kids_bookstack_downLoad","event =:\n"+networkEvent.response);

                BookCaseAllBookBean bookCaseAllBookBean = new Gson().fromJson(networkEvent.response,BookCaseAllBookBean.class);

                // A null parse or any code other than 1 leaves the grid as updateView emptied it.
                if(bookCaseAllBookBean!=null&&bookCaseAllBookBean.getCode()==1){

                    infoBeanList.addAll(bookCaseAllBookBean.getInfo());

                    List<BookCaseAllBookBean.InfoBean> downLoadList = new ArrayList<>();

                    if(locaFileNameList!=null&&locaFileNameList.size()>0){
                        // The output follows the order of the local names. Example: the server
                        // returns A, B and C, and the local folders are C and A; the grid shows C
                        // then A. A name that matches two server books adds both of them.
                        for (int i = 0; i < locaFileNameList.size(); i++) {
                            for (int j = 0; j < infoBeanList.size(); j++) {
                                if(locaFileNameList.get(i).getName().equals(infoBeanList.get(j).getBook_name())){
                                    infoBeanList.get(j).setIsDownLoad(1);
                                    downLoadList.add(infoBeanList.get(j));
                                }
                            }
                        }
                    }

                    // Server books with no matching folder are dropped here.
                    infoBeanList.clear();
                    infoBeanList.addAll(downLoadList);

                    MyLogger.o("kids_bookstack_downLoad","infoBeanList ="+JSON.toJSONString(infoBeanList));

                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
