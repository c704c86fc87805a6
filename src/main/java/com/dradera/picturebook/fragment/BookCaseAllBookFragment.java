/*
 * Lists the books the server returns for the logged-in user in a two-column grid, and flags each
 * one that has a same-named folder under the local download directory. updateView clears both
 * lists, reads the local folder names and sends a "kids_bookstack" request. onRecvNetworkResponse
 * then parses the reply, marks the downloaded books and refreshes the adapter, which shares
 * infoBeanList. An "update_bookcase" event bus message runs the same cycle again. Tapping a book
 * opens AlbumDetailActivity with that book's id and download flag.
 */
package com.dradera.picturebook.fragment;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.fragment.AbsFragment;
import com.dradera.picturebook.Constants;
import com.dradera.picturebook.R;
import com.dradera.picturebook.activity.AlbumDetailActivity;
import com.dradera.picturebook.adapter.BookCaseAllBookAdapter;
import com.dradera.picturebook.model.BookCaseAllBookBean;
import com.dradera.picturebook.model.LocaFileName;
import com.dradera.picturebook.storage.impl.UseridTokenCache;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MusicUtils;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookCaseAllBookFragment extends AbsFragment {
    /**
     * initRecyclerView dereferences this field, so it must be assigned before initView runs.
     */
    RecyclerView recyclerView;

    /**
     * This is the adapter's own backing list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<BookCaseAllBookBean.InfoBean> infoBeanList = new ArrayList<>();

    private BookCaseAllBookAdapter adapter;

    /**
     * Holds the entry names of the download directory, reloaded on each updateView; book names are
     * matched against these to set the download flag.
     */
    private List<LocaFileName> locaFileNameList = new ArrayList<>();

    /**
     * Starts true and is overwritten in initData; when false, every server response is ignored.
     */
    private boolean isAllBookFragment=true;

    /**
     * Runs on the main thread, so updateView may touch the adapter directly. The downloaded tab
     * posts "update_bookcase" after it deletes a book.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onRecvNativeMessage(Object msg) {
        if(TextUtils.equals(msg.toString(), "update_bookcase")){
            updateView();
        }
    }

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
                // position indexes infoBeanList directly because the adapter draws from that same
                // list; the id is sent as a String.
                if(infoBeanList!=null&&infoBeanList.size()>0){
                    startActivity(new Intent(getActivity(), AlbumDetailActivity.class).putExtra("bookid",String.valueOf(infoBeanList.get(position).getBook_id())).putExtra("isDownLoad",infoBeanList.get(position).getIsDownLoad()));
                }
            }
        });
    }

    @Override
    public void initData() {
        if(getArguments()!=null){
            // Bundle.getBoolean yields false when the key is absent, which would turn off response
            // handling in this tab.
            isAllBookFragment = getArguments().getBoolean("isAllBookFragment");
        }
    }

    @Override
    protected void updateView() {
        locaFileNameList.clear();

        infoBeanList.clear();
        // The emptied list is shown at once; with no logged-in user nothing is requested.
        adapter.notifyDataSetChanged();
        // A non-null data bean serves as the login check; requestBookstack dereferences it without
        // checking again.
        if(UseridTokenCache.getUseridTokenCache(getActivity()).getDataBean()!=null){

            if(MusicUtils.getFilesAllName(Constants.DOWNLOAD_BOOK_DIR)!=null&&MusicUtils.getFilesAllName(Constants.DOWNLOAD_BOOK_DIR).size()>0){
                locaFileNameList.addAll(MusicUtils.getFilesAllName(Constants.DOWNLOAD_BOOK_DIR));
                MyLogger.o("locaFileNameList","locaFileNameList=="+ JSON.toJSONString(locaFileNameList));
            }

            requestBookstack();
        }
    }

    private void requestBookstack(){

        Map<String, Object> params = new HashMap<>();
        params.put("user_id", UseridTokenCache.getUseridTokenCache(getActivity()).getDataBean().getUserid());
        params.put("apptoken", UseridTokenCache.getUseridTokenCache(getActivity()).getDataBean().getApptoken());

        // This progress dialog stays up until the next network response dismisses it in
        // onRecvNetworkResponse.
        DialogProgressHelper.getInstance(getActivity()).showProgressDialog(getActivity());
        // The tag "kids_bookstack" is what both bookcase tabs match on when a response arrives.
        InterfaceManager.executeHttpPostRequest("https://wx.storyshelf.example/api/kids_bookstack",params, "kids_bookstack");

    }

    @Override
    public void onRecvNetworkResponse(TXNetworkEvent networkEvent) {

        // The dialog is dismissed before any filtering, so responses with other tags also close
        // it.
        DialogProgressHelper.getInstance(getActivity()).dismissProgressDialog();
        if(isAllBookFragment){
            if ("kids_bookstack".equals(networkEvent.requestTag)) {
                MyLogger.o("kids_bookstack","event =:\n"+networkEvent.response);

                BookCaseAllBookBean bookCaseAllBookBean = new Gson().fromJson(networkEvent.response,BookCaseAllBookBean.class);

                // Only code 1 is handled; a null parse or any other code leaves the list as
                // updateView emptied it.
                if(bookCaseAllBookBean!=null&&bookCaseAllBookBean.getCode()==1){

                    // Appends to the list that updateView cleared before sending the request.
                    infoBeanList.addAll(bookCaseAllBookBean.getInfo());

                    List<BookCaseAllBookBean.InfoBean> markedList = new ArrayList<>();

                    // 标记已下载到本地的图书
                    for (int i = 0; i < infoBeanList.size(); i++) {
                        // Example: the server returns A, B and C, and the local folders are B and
                        // X. Only B gets isDownLoad 1, and the grid still shows A, B and C.
                        for (int j = 0; j < locaFileNameList.size(); j++) {
                            if(locaFileNameList.get(j).getName().equals(infoBeanList.get(i).getBook_name())){
                                infoBeanList.get(i).setIsDownLoad(1);
                            }
                        }
                        markedList.add(infoBeanList.get(i));
                    }

                    // markedList holds the same items in the same order, so this swap changes only
                    // their flags, not the contents.
                    infoBeanList.clear();
                    infoBeanList.addAll(markedList);
                    MyLogger.o("infoBeanList","infoBeanList ="+JSON.toJSONString(infoBeanList));

                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
