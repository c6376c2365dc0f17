/*
 * Runs looping view animations as chains of TranslateAnimation stages, where each stage starts the
 * next one from its onAnimationEnd callback. setBarrage slides a gift message across a TextView in
 * three stages and then moves to the next list entry, wrapping around through the static postion.
 * setGuideVideo alternates two image and text pairs and restarts itself with no end condition.
 * setGuideChat drops three images in turn, reveals each text, and stops after the third. setGiftDH
 * raises and fades a view in, then out, while property animators scale it.
 */
package com.brivetra.dating.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.Html;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivetra.dating.bean.UserBean;

import java.util.List;

public class AnimationUtils {


   /**
    * Every setBarrage call reads and advances this one static field, so it shows which entry the
    * barrage is currently displaying.
    */
   public static int postion = 0;

   //直播间      弹幕：
   public static void setBarrage(final TextView view, final List<UserBean.GiftBubbleBean> list, int position) {

      // The list must be non-empty and position must be below its size, otherwise list.get throws.
      view.setVisibility(View.VISIBLE);
      postion = position;
      // Sender and receiver names are drawn in orange font tags, followed by the gift name and "X"
      // with the gift count.
      view.setText(Html.fromHtml("<font color='#F5A623'>" + list.get(position).getSend() + "</font>赠送" + "<font color='#F5A623'>" + list.get(position).getReceive() + "</font>&emsp " + list.get(position).getGift_name() + "&emsp&emsp X" + list.get(position).getGift_num()));
      // Offsets are fractions of the view's own width. The text starts one full width to the right
      // and slides to 0.4 widths left of its place over 3 s, while Y stays fixed.
      TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, -0.4f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
      translateAnimation.setDuration(3000);
      AnimationSet animationSet = new AnimationSet(true);
      // Fill-after holds the view at -0.4 once this stage ends, so the next stage starts from
      // where this one stopped.
      animationSet.setFillAfter(true);
      animationSet.addAnimation(translateAnimation);
      view.startAnimation(animationSet);
      // The listener is attached after startAnimation. The end callback still arrives, because it
      // fires only after the 3000 ms run.
      translateAnimation.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public void onAnimationStart(Animation animation) {

         }

         @Override
         public void onAnimationEnd(Animation animation) {
            // The second stage drifts back right from -0.4 to -0.2 widths over another 3 s.
            TranslateAnimation translateAnimation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.4f, Animation.RELATIVE_TO_SELF, -0.2f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            translateAnimation1.setDuration(3000);
            AnimationSet animationSet1 = new AnimationSet(true);
            animationSet1.addAnimation(translateAnimation1);
            animationSet1.setFillAfter(true);
            view.startAnimation(animationSet1);
            translateAnimation1.setAnimationListener(new Animation.AnimationListener() {
               @Override
               public void onAnimationStart(Animation animation) {

               }

               @Override
               public void onAnimationEnd(Animation animation) {
                  // The last stage moves from -0.2 to -1, carrying the text fully off to the left.
                  TranslateAnimation translateAnimation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.2f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                  translateAnimation2.setDuration(3000);
                  AnimationSet animationSet2 = new AnimationSet(true);
                  animationSet2.addAnimation(translateAnimation2);
                  animationSet2.setFillAfter(true);
                  view.startAnimation(animationSet2);
                  translateAnimation2.setAnimationListener(new Animation.AnimationListener() {
                     @Override
                     public void onAnimationStart(Animation animation) {

                     }

                     @Override
                     public void onAnimationEnd(Animation animation) {
                        // This advances to the next entry and wraps around. For example, with 3
                        // entries and postion 2, it becomes 3 and then 3 % 3 = 0. Each restart is
                        // scheduled from a callback, so the stack does not grow.
                        postion += 1;
                        postion %= list.size();
                        setBarrage(view, list, postion);
                     }

                     @Override
                     public void onAnimationRepeat(Animation animation) {

                     }
                  });
               }

               @Override
               public void onAnimationRepeat(Animation animation) {

               }
            });
         }

         @Override
         public void onAnimationRepeat(Animation animation) {

         }
      });
   }


   //首页 尾页 视频下拉向上

   public static void setGuideVideo(final ImageView view, final ImageView view2, final TextView txt1, final TextView txt2) {
      // Each cycle resets the display so the first image and text show and the second pair is
      // hidden.
      view.setVisibility(View.VISIBLE);
      txt1.setVisibility(View.VISIBLE);
      view2.setVisibility(View.GONE);
      txt2.setVisibility(View.GONE);
      // The first image slides left by 0.55 of its width over 3 s. Fill-after is not set, which
      // does not matter here because the view is hidden when the slide ends.
      TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.55f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
      translateAnimation.setDuration(3000);
      AnimationSet animationSet = new AnimationSet(true);
      animationSet.addAnimation(translateAnimation);
      view.startAnimation(animationSet);
      translateAnimation.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public void onAnimationStart(Animation animation) {

         }

         @Override
         public void onAnimationEnd(Animation animation) {
            // The two image and text pairs swap visibility before the second stage runs on view2.
            view.setVisibility(View.GONE);
            txt1.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
            txt2.setVisibility(View.VISIBLE);
            // view2 rises by 0.2 of its own height over 2 s.
            TranslateAnimation translateAnimation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.2f);
            translateAnimation1.setDuration(2000);
            AnimationSet animationSet1 = new AnimationSet(true);
            animationSet1.addAnimation(translateAnimation1);
            view2.startAnimation(animationSet1);
            translateAnimation1.setAnimationListener(new Animation.AnimationListener() {
               @Override
               public void onAnimationStart(Animation animation) {

               }

               @Override
               public void onAnimationEnd(Animation animation) {
                  // The guide restarts from the first stage. Nothing in this method ends the loop.
                  AnimationUtils.setGuideVideo(view, view2, txt1, txt2);
               }

               @Override
               public void onAnimationRepeat(Animation animation) {

               }
            });

         }

         @Override
         public void onAnimationRepeat(Animation animation) {

         }
      });
   }

   //聊天   尾页   文字半透明 手指随着向上
   public static void setGuideChat(final int pos, final TextView txt1, final TextView txt2, final TextView txt3, final ImageView img1, final ImageView img2, final ImageView img3) {
      // The image starts half its height above its place and drops into position over 200 ms.
      TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
      translateAnimation.setDuration(200);
      AnimationSet animationSet = new AnimationSet(true);
      animationSet.setFillAfter(true);
      animationSet.addAnimation(translateAnimation);
      // pos chooses the image to animate. Any value other than 0, 1 or 2 starts nothing, so the
      // end listener never fires and the chain stops.
      if (pos == 0) {
         img1.startAnimation(animationSet);
      } else if (pos == 1) {
         img2.startAnimation(animationSet);
      } else if (pos == 2) {
         img3.startAnimation(animationSet);
      }

      // The listener here is set on the AnimationSet, not on the inner translation. Its end still
      // marks the end of this stage.
      animationSet.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public void onAnimationStart(Animation animation) {

         }

         @Override
         public void onAnimationEnd(Animation animation) {
            // The image moves down to -0.1 height over 50 ms, and the next stage returns it to 0
            // in 10 ms, which gives a short bounce.
            TranslateAnimation translateAnimation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.1f);
            translateAnimation1.setDuration(50);
            AnimationSet animationSet1 = new AnimationSet(true);
            animationSet1.setFillAfter(true);
            animationSet1.addAnimation(translateAnimation1);
            if (pos == 0) {
               img1.startAnimation(animationSet1);
            } else if (pos == 1) {
               img2.startAnimation(animationSet1);
            } else if (pos == 2) {
               img3.startAnimation(animationSet1);
            }

            animationSet1.setAnimationListener(new Animation.AnimationListener() {
               @Override
               public void onAnimationStart(Animation animation) {

               }

               @Override
               public void onAnimationEnd(Animation animation) {
                  TranslateAnimation translateAnimation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.1f, Animation.RELATIVE_TO_SELF, 0.0f);
                  translateAnimation2.setDuration(10);
                  AnimationSet animationSet2 = new AnimationSet(true);
                  animationSet2.setFillAfter(true);
                  animationSet2.addAnimation(translateAnimation2);
                  if (pos == 0) {
                     img1.startAnimation(animationSet2);
                  } else if (pos == 1) {
                     img2.startAnimation(animationSet2);
                  } else if (pos == 2) {
                     img3.startAnimation(animationSet2);
                  }

                  animationSet2.setAnimationListener(new Animation.AnimationListener() {
                     @Override
                     public void onAnimationStart(Animation animation) {

                     }

                     @Override
                     public void onAnimationEnd(Animation animation) {
                        // The next step is chosen by pos + 1. For example, pos 0 gives num 1: txt1
                        // appears and img2 is animated as pos 1. When pos is 2, num is 3, so txt3
                        // appears and the chain stops.
                        int num = pos + 1;
                        if (num == 1) {
                           txt1.setVisibility(View.VISIBLE);
                           AnimationUtils.setGuideChat(num, txt1, txt2, txt3, img1, img2, img3);
                        } else if (num == 2) {
                           txt2.setVisibility(View.VISIBLE);
                           AnimationUtils.setGuideChat(num, txt1, txt2, txt3, img1, img2, img3);
                        } else if (num == 3) {
                           txt3.setVisibility(View.VISIBLE);
                        }

                     }

                     @Override
                     public void onAnimationRepeat(Animation animation) {

                     }
                  });
               }

               @Override
               public void onAnimationRepeat(Animation animation) {

               }
            });
         }

         @Override
         public void onAnimationRepeat(Animation animation) {

         }
      });
   }


   //直播间 加号  出现  晃动  消失 ：

   public static void setGiftDH(final View view) {
      // The view rises half its height and fades in over 2 s. At the same time, property animators
      // scale it to 1.5.
      AnimationSet animationSet = new AnimationSet(true);
      TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF,
              -0.5f);
      translateAnimation.setDuration(2000);
      animationSet.setFillAfter(true);

      AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
      alphaAnimation.setDuration(2000);
      animationSet.addAnimation(translateAnimation);
      animationSet.addAnimation(alphaAnimation);

      // With a single target value, each ObjectAnimator runs from the view's current scale to 1.5.
      // These animators change real view properties, unlike the view Animation started alongside
      // them.
      ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.5f);
      ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.5f);
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(scaleX, scaleY);
      animatorSet.setDuration(2000);
      animatorSet.start();
      // The property animators and the view animation both last 2000 ms, so they run side by side
      // and finish together.
      view.startAnimation(animationSet);

      animationSet.setAnimationListener(new Animation.AnimationListener() {
         @Override
         public void onAnimationStart(Animation animation) {

         }

         @Override
         public void onAnimationEnd(Animation animation) {
            // The second stage continues upward from -0.5 to -1.0 of the view's height while it
            // fades from opaque to transparent.
            AnimationSet animationSet1 = new AnimationSet(true);
            TranslateAnimation translateAnimation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                    -0.5f, Animation.RELATIVE_TO_SELF,
                    -1.0f);
            translateAnimation1.setDuration(2000);
            animationSet1.setFillAfter(true);

            AlphaAnimation alphaAnimation1 = new AlphaAnimation(1, 0);
            alphaAnimation1.setDuration(2000);
            animationSet1.addAnimation(translateAnimation1);
            animationSet1.addAnimation(alphaAnimation1);

            // The scale animates to 0 and stays there. A later setGiftDH call would therefore grow
            // the view from 0 up to 1.5.
            ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(view, "scaleX", 0);
            ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(view, "scaleY", 0);
            AnimatorSet animatorSet1 = new AnimatorSet();
            animatorSet1.playTogether(scaleX1, scaleY1);
            animatorSet1.setDuration(2000);
            animatorSet1.start();
            // Fill-after keeps the view transparent and moved up once the stage ends. No later
            // stage is chained, so the effect runs only once per call.
            view.startAnimation(animationSet1);
         }

         @Override
         public void onAnimationRepeat(Animation animation) {

         }
      });
   }

}
