/*
 * Binds the home list's two row kinds: type 1 is a user card and type 2 is a full-width banner
 * image. The list fragment supplies the HoneyBean items. User cards get a rotating background
 * colour, an avatar, badges and a summary line. They also get a voice-sign button that plays
 * through the shared AudioPlayer singleton. The fragment calls setStops before leaving the list,
 * so audio started here does not keep playing after navigation.
 */
package com.brivetra.dating.honeyframe.adapter;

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

public class HoneyAdapter extends BaseMultiItemQuickAdapter<HoneyBean, BaseViewHolder> {

    /**
     * Overwritten on every bind with the context of the row being bound; it is used only inside
     * convert and its click listener.
     */
    private Context context;
    /**
     * Background colours cycled by adapter position, so neighbouring cards differ.
     */
    private String[] colors = {"#DA70D6", "#FF1493", "#7B68EE", "#0000FF"};

    /**
     * Each view type must be registered with its layout before rows are created; item types other
     * than 1 and 2 fall to the default branch and are left unbound.
     */
    public HoneyAdapter(List<HoneyBean> data) {
        super(data);
        addItemType(1, R.layout.item_honey_view);
        addItemType(2, R.layout.item_honey_banner);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HoneyBean items) {
        context = helper.itemView.getContext();
        switch (helper.getItemViewType()) {
            case 1:
                // Position modulo the palette size picks the colour; position 5 gives 5 % 4 = 1,
                // which selects "#FF1493".
                int i = helper.getAdapterPosition() % colors.length;
                ImageView imageView = helper.getView(R.id.honeylist_img);
                    helper.setBackgroundColor(R.id.honeylist_lay, Color.parseColor(colors[i]));
                    GlideUtils.into(context, items.getAvatar(), imageView);
                    // The badge depends on two things: sex not being 1 and is_verify being
                    // non-zero, so a verified user with sex 1 is treated like an unverified one.
                    helper.setGone(R.id.honeylist_certified,
                            items.getSex() != 1 && items.getIs_verify() != 0);
                    helper.setGone(R.id.honeylist_live,
                            items.getIs_online() != 0);
                    helper.setText(R.id.honeylist_name,
                            items.getNickname());
                    // The sex text always comes first, then optional parts joined by " , ". Age is
                    // skipped when it is "0", and country and sign are skipped when empty. Sex 2,
                    // age "25", country "X" and an empty sign give the girl string followed by " ,
                    // 25 , X".
                    helper.setText(R.id.honeylist_txt, new StringBuilder()
                            .append(items.getSex() == 1 ? context.getString(R.string.honeylist_boy) : context.getString(R.string.honeylist_gril))
                            .append("0".equals(items.getAge()) ? "" : " , " + items.getAge())
                            .append(Utils.isEmpty(items.getCountry_name()) ? "" : " , " + items.getCountry_name())
                            .append(Utils.isEmpty(items.getSign_text()) ? "" : " , " + items.getSign_text())
                            .toString());
                helper.setGone(R.id.homeylist_yunyin, !Utils.isEmpty(items.getSign_sound()));
                ImageView audio = helper.getView(R.id.homeylist_yunyin);
                // Any tap while a recording plays only stops it and returns, even if the playing
                // clip belongs to another row, so a second tap is needed to start this row's clip.
                helper.setOnClickListener(R.id.homeylist_yunyin, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AudioPlayer.getInstance().isPlayingRecord()) {
                            AudioPlayer.getInstance().stopPlayRecord();
                            return;
                        }
                        // The play_sign resource must be an animation-list, because getDrawable is
                        // cast to AnimationDrawable right after it is set.
                        audio.setImageResource(R.drawable.play_sign);
                        AnimationDrawable audios = (AnimationDrawable) audio.getDrawable();
                        audios.start();
                        AudioPlayer.getInstance().playRecord(items.getSign_sound(), new AudioPlayer.AudioPlayCallback() {
                            @Override
                            public void playComplete() {
                                // The animation is stopped only from the completion callback.
                                audios.stop();
                            }
                        });
                    }
                });
                break;
            case 2:
                ImageView imageView1 = helper.getView(R.id.honeylist_banner);
                GlideUtils.into(context, items.getImg(), imageView1);
                break;
            default:
                break;
        }
    }

    /**
     * Stops whatever the shared AudioPlayer is playing, whichever row started it.
     */
    public void setStops() {
        AudioPlayer.getInstance().stopPlayRecord();
    }

}
