/*
 * Binds HoneyBean items to a RecyclerView with two row kinds. Type 1 is a profile card with an
 * avatar, a rotating background colour, status flags, a summary line and an optional voice-sign
 * button. Type 2 is a banner image. Voice playback goes through the shared AudioPlayer singleton,
 * so a click on any row's button toggles that one player, and setStops lets the hosting screen
 * halt it from outside.
 */
package com.brivetra.dating.homepageframe.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetra.dating.R;
import com.brivetra.dating.bean.HoneyBean;
import com.brivetra.module_utils.audioutils.AudioPlayer;
import com.brivetra.module_utils.imge.GlideUtils;
import com.brivetra.module_utils.utils.Utils;

import java.util.List;

public class HomePageItemAdapter extends BaseMultiItemQuickAdapter<HoneyBean, BaseViewHolder> {

    /**
     * Card background palette, cycled by adapter position; its length is the modulus used in
     * convert.
     */
    private String[] colors = new String[]{"#DA70D6", "#FF1493", "#7B68EE", "#0000FF"};
    private Context context;


    /**
     * Registers the two view types, so each item's getItemType must return 1 or 2 to pick its
     * layout; the given list becomes the adapter's data.
     */
    public HomePageItemAdapter(List<HoneyBean> data) {
        super(data);
        addItemType(1, R.layout.adapter_home_page_item);
        addItemType(2, R.layout.item_honey_banner);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, HoneyBean item) {
        context = helper.itemView.getContext();
        switch (helper.getItemViewType()) {
            case 1:
                // Position 5 gives 5 % 4 = 1, so that card takes the second colour; rows four
                // positions apart share a colour.
                int c = helper.getAdapterPosition() % colors.length;
                ImageView imageView = helper.getView(R.id.home_page_item_img);
                helper.setBackgroundColor(R.id.home_page_item_lay, Color.parseColor(colors[c]));
                GlideUtils.into(context, item.getAvatar(), imageView);
                // The flag is true only when sex is not 1 and is_verify is non-zero.
                helper.setGone(R.id.home_page_item_certified, item.getSex() == 1 ? false : item.getIs_verify() != 0);
                helper.setGone(R.id.home_page_item_live, item.getIs_online() != 0);
                helper.setText(R.id.home_page_item_name, item.getNickname());
                // For sex 1, age "25", an empty country and sign "hi", this builds the
                // honeylist_boy string + " , 25" + " , hi". An age of "0" and an empty country or
                // sign are skipped along with their separators.
                helper.setText(R.id.home_page_item_txt, new StringBuilder()
                        .append((item.getSex() == 1) ? context.getString(R.string.honeylist_boy) : context.getString(R.string.honeylist_gril))
                        .append("0".equals(item.getAge()) ? "" : " , " + item.getAge())
                        .append(Utils.isEmpty(item.getCountry_name()) ? "" : " , " + item.getCountry_name())
                        .append(Utils.isEmpty(item.getSign_text()) ? "" : " , " + item.getSign_text())
                        .toString());
                helper.setGone(R.id.home_page_item_yunyin, !Utils.isEmpty(item.getSign_sound()));
                final ImageView imageView1 = helper.getView(R.id.home_page_item_yunyin);
                helper.setOnClickListener(R.id.home_page_item_yunyin, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click while anything is playing only stops the player. Otherwise the
                        // button's animated drawable starts and the sign sound plays, and the
                        // animation stops on completion. The cast needs play_sign to be an
                        // AnimationDrawable.
                        if (AudioPlayer.getInstance().isPlayingRecord()) {
                            AudioPlayer.getInstance().stopPlayRecord();
                        } else {
                            imageView1.setImageResource(R.drawable.play_sign);
                            AnimationDrawable animationDrawable = (AnimationDrawable) imageView1.getDrawable();
                            animationDrawable.start();
                            AudioPlayer.getInstance().playRecord(item.getSign_sound(), new AudioPlayer.AudioPlayCallback() {

                                @Override
                                public void playComplete() {
                                    animationDrawable.stop();
                                }
                            });
                        }

                    }
                });
                break;
            case 2:
                ImageView mImageView = helper.getView(R.id.honeylist_banner);
                GlideUtils.into(context, item.getImg(), mImageView);
                break;
        }

    }

    /**
     * 强制停止
     */
    public void setStops() {
        AudioPlayer.getInstance().stopPlayRecord();
    }
}
