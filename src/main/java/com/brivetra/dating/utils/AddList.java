/*
 * Saves a logged-in user's fields through SpUtils and builds the fixed string lists used as choice
 * options. The numeric lists are generated from ranges, and the text lists are read from string
 * resources in a set order.
 */
package com.brivetra.dating.utils;

import android.content.Context;

import com.brivetra.dating.R;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.LoginBean;
import com.brivetra.module_utils.cache.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe: 列表数据
 */
public class AddList {

   public static void InsertUser(Context context, LoginBean loginBean) {
      SpUtils.put(context, Constant.Uid,loginBean.getUser_id());
      SpUtils.put(context, Constant.UserSig,loginBean.getUsersig());
      SpUtils.put(context, Constant.Email, loginBean.getEmail());
      SpUtils.put(context, Constant.Sex, loginBean.getSex());
      // Name and avatar keys are prefixed with the user id, so each account keeps its own entries.
      // The other fields use fixed keys, which the next login overwrites.
      SpUtils.put(context, loginBean.getUser_id()+Constant.Name, loginBean.getNickname());
      SpUtils.put(context,loginBean.getUser_id()+Constant.Avatar, loginBean.getAvatar());
      SpUtils.put(context, Constant.Token, loginBean.getToken());
      SpUtils.put(context, Constant.Language, loginBean.getLanguage());
   }

   // 身高
   public static List<String> addHeight() {
      List<String> ld = new ArrayList<>();
      // The range is 110 to 229 inclusive, which gives 120 entries. Index i holds the value 110 +
      // i, so index 0 is "110" and index 119 is "229".
      for (int i = 110; i < 230; i++) {
         ld.add(i + "");
      }
      return ld;
   }

   // 三围
   public static List<String> addBust() {
      List<String> ld = new ArrayList<>();
      // The range is 60 to 119 inclusive, which gives 60 entries. Index i holds the value 60 + i.
      for (int i = 60; i < 120; i++) {
         ld.add(i + "");
      }
      return ld;
   }

   // 婚姻状况
   public static List<String> addMarried(Context context) {
      List<String> ld = new ArrayList<>();
      // Entries keep resource order, so a chosen index refers to this exact sequence.
      ld.add(context.getString(R.string.edit_data_married1));
      ld.add(context.getString(R.string.edit_data_married2));
      ld.add(context.getString(R.string.edit_data_married3));
      return ld;
   }

   // 聊天更多
   public static List<String> addChatMore(Context context) {
      List<String> ld = new ArrayList<>();
      ld.add(context.getString(R.string.chat_more_txt1));
      ld.add(context.getString(R.string.chat_more_txt2));
      ld.add(context.getString(R.string.chat_more_txt3));
      ld.add(context.getString(R.string.chat_more_txt4));
      return ld;
   }

}
