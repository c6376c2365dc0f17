/*
 * Shows one user's photo album in a three-column grid, loaded page by page through the photo
 * presenter. The page counter decides what each result means: page 0 replaces the adapter data,
 * higher pages append, and an empty page ends load-more, with an empty-state hint when the first
 * page is empty. Tapping a photo opens the viewer with the whole loaded list, and returning from
 * it reloads from page 0.
 */
package com.brivetra.dating.minframe.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetra.dating.R;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.PhotoBean;
import com.brivetra.dating.dynamicframe.activity.LookPhotoActivity;
import com.brivetra.dating.minframe.adapter.AlbumAdaper;
import com.brivetra.dating.mvp.contract.PhotoContract;
import com.brivetra.dating.mvp.impl.PhotoPresenterImpl;
import com.brivetra.module_utils.base.BaseFragment;
import com.brivetra.module_utils.cache.SpUtils;

import java.io.Serializable;
import java.util.List;

public class AlbumFrame extends BaseFragment<PhotoPresenterImpl> implements PhotoContract.PhotoView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.album_rey)
    RecyclerView albumRey;
    private AlbumAdaper albumAdaper;
    private int userid;
    /**
     * Zero-based index of the latest request. PhotoSuccess reads it to choose between replacing
     * and appending, so it must be set before each request.
     */
    private int page = 0;

    /**
     * Stores the user id in the arguments under the key that init reads back, so the fragment must
     * be created through this method.
     */
    public static AlbumFrame newAlbumFrame(int userid){
        AlbumFrame frame=new AlbumFrame();
        Bundle bundle=new Bundle();
        bundle.putInt("userid",userid);
        frame.setArguments(bundle);
        return frame;
    }

    /**
     * Reloads from the first page for callers outside the fragment; does nothing while the
     * presenter is null.
     */
    public void setAlbumList(){
        page = 0;
        if (null != mPresenter) {
            mPresenter.setPhoto(userid, page);
        }
    }

    @Override
    protected PhotoPresenterImpl createPresenter() {
        return new PhotoPresenterImpl();
    }

    @Override
    protected int setLayout() {
        return R.layout.frame_album;
    }

    @Override
    protected void init() {
        userid = getArguments().getInt("userid");
            // The adapter must exist before the first request, because PhotoSuccess writes
            // straight into it.
            setAlbumRey();
        if (null != mPresenter) {
            page = 0;
            mPresenter.setPhoto(userid, page);
        }
    }

    private void setAlbumRey() {
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        albumRey.setLayoutManager(layoutManager);
        if (albumAdaper == null) {
            albumAdaper = new AlbumAdaper(R.layout.adapter_album);
            albumRey.setAdapter(albumAdaper);
        }
        albumAdaper.setOnLoadMoreListener(this, albumRey);
        albumAdaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(mActivity, LookPhotoActivity.class);
                // Viewer mode 3 when the album's user id equals the signed-in id stored in
                // preferences, 2 for anyone else's album.
                intent.putExtra("type",userid== SpUtils.getInt(mActivity, Constant.Uid)?3:2);
                intent.putExtra("pos",position);
                // Sends every loaded photo, not just the tapped one, with pos as the start index;
                // the adapter's list must be Serializable for this cast.
                intent.putExtra("bean", (Serializable) albumAdaper.getData());
                startActivityForResult(intent,666);
            }
        });
    }

    @Override
    public void PhotoSuccess(List<PhotoBean> list) {
        // The list must not be null. Example: page 2 returns five photos, so they are appended and
        // load-more stays open; page 2 returns none, so loadMoreEnd stops further requests.
        if (!list.isEmpty()) {
            if (page == 0) {
                albumAdaper.setNewData(list);

            } else {
                albumAdaper.addData(list);
            }
            albumAdaper.loadMoreComplete();
        } else {
            if (page == 0) {
                albumAdaper.setNewData(list);
                View not = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, albumRey, false);
                TextView tv_hint = (TextView) not.findViewById(R.id.tv_hint);
                tv_hint.setText(getText(R.string.album_empty_tip));
                albumAdaper.setEmptyView(not);
            }
            albumAdaper.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter advances before the request so the response is handled as an append.
        ++page;
        mPresenter.setPhoto(userid, page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the viewer, whatever its result code, reloads from page 0 so the grid is
        // rebuilt from the server.
        if (requestCode==666){
            page=0;
            mPresenter.setPhoto(userid, page);
        }
    }
}
