/*
 * Uploads files to Tencent COS through one process-wide instance. initCosService builds a
 * CosXmlService whose credentials come from a GET request to credUrl, creates a TransferManager,
 * starts an upload, and forwards the upload result to the caller's OnResult. cancel, pause and
 * resume act only on the task that initCosService stored. setUpload reuses transferManager, so it
 * needs initCosService to have run first.
 */
package com.brivetra.dating.utils;

import android.util.Log;

import com.brivetra.dating.MyApp;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.qcloud.core.auth.SessionCredentialProvider;
import com.tencent.qcloud.core.http.HttpRequest;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * @Describe: 腾讯云存储
 */
public class CosPut {

   private TransferManager transferManager;
   private COSXMLUploadTask cosxmlUploadTask;
   /**
    * The instance is created eagerly when the class loads, and getInstance always returns this
    * same object.
    */
   private static CosPut instance = new CosPut();
   private CosXmlService cosXmlService;

   public static CosPut getInstance() {
      return instance;
   }

   /**
    * 配置 COS 服务参数
    *
    * @param region 存储桶所在地域简称，例如广州地区是 ap-guangzhou
    */
   public void initCosService(String region, String credUrl, String bucket, String cusData,
                              final String srcPath, final OnResult onResult) {
      // setDebuggable(true) turns on the SDK's debug logging.
      CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
              .setRegion(region)
              .setDebuggable(true)
              .builder();
      // If credUrl is malformed, the exception is only printed and url stays null when it reaches
      // the request builder.
      URL url = null;
      try {
         // 请从业务服务器获取腾讯云相关临时密钥
         url = new URL(credUrl);
      } catch (MalformedURLException e) {
         e.printStackTrace();
      }
      // 拼接请求：主要有请求的 URL 和请求的 method，实际用于解析返回的数据
      HttpRequest request = new HttpRequest.Builder<String>()
              .url(url).method("GET").build();
      // The provider gets session credentials from the response to this GET request and uses them
      // to sign COS calls.
      SessionCredentialProvider provider = new SessionCredentialProvider(request);
      // The service is built with the application-wide MyApp.mContext rather than a caller's
      // context.
      cosXmlService = new CosXmlService(MyApp.mContext, serviceConfig, provider);
      TransferConfig transferConfig = new TransferConfig.Builder().build();
      //初始化 TransferManager
      transferManager = new TransferManager(cosXmlService, transferConfig);
      // cusData is passed in the object-key position. The null uploadId starts a new upload
      // instead of resuming an earlier one.
      cosxmlUploadTask = transferManager.upload(bucket, cusData, srcPath, null);

      // Both outcomes are forwarded only when a callback was supplied, so onResult may be null.
      cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
         @Override
         public void onSuccess(CosXmlRequest request, CosXmlResult result) {
            if (null != onResult)
               onResult.onSuccess(request, result);
         }

         @Override
         public void onFail(CosXmlRequest request, CosXmlClientException exception,
                            CosXmlServiceException serviceException) {
            if (null != onResult)
               onResult.onFail(request, exception, serviceException);
         }
      });
      cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
         @Override
         public void onProgress(long complete, long target) {
            // Progress is only logged, as bytes sent "==" total bytes.
            Log.e("文件上传中", complete + "==" + target);
         }
      });

   }

   /**
    * If initCosService never ran, this method does nothing.
    */
   public void cancel(){
      if (null !=cosxmlUploadTask)
         cosxmlUploadTask.cancel();
   }

   public void pause(){
      if (null !=cosxmlUploadTask)
         cosxmlUploadTask.pause();
   }

   public void resume(){
      if (null !=cosxmlUploadTask)
         cosxmlUploadTask.resume();
   }

   public  void setUpload(String bucket, String cusData, String srcPath){
      // transferManager is null until initCosService has run. This task is not stored and its
      // listeners are empty, so cancel, pause and resume do not reach it.
      COSXMLUploadTask task = transferManager.upload(bucket, cusData, srcPath, null);
      task.setTransferStateListener(new TransferStateListener() {
         @Override
         public void onStateChanged(TransferState state) {
         }
      });
      task.setCosXmlProgressListener(new CosXmlProgressListener() {
         @Override
         public void onProgress(long progress, long max) {
         }
      });
      task.setCosXmlResultListener(new CosXmlResultListener() {
         @Override
         public void onSuccess(CosXmlRequest request, CosXmlResult result) {
         }

         @Override
         public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
         }
      });
   }



   /**
    * The callback mirrors CosXmlResultListener's two methods and receives the same request, result
    * and exception objects.
    */
   public interface OnResult {
      void onSuccess(CosXmlRequest request, CosXmlResult result);

      void onFail(CosXmlRequest request, CosXmlClientException exception,
                  CosXmlServiceException serviceException);
   }


}
