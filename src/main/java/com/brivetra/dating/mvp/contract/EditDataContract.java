/*
 * EditDataPresenter covers price data, third-party binding, a long user edit, a details lookup and
 * a two-step image upload. setCOSImg answers SevenSuccess with a SevenBean, the file and a type,
 * and setPath takes a file, a SevenBean and the type and answers PathSuccess with a path string.
 * The other calls answer PriceSuccess, BindThirdSuccess, EditDataSuccess and MinDetailsSuccess.
 */
package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.BindThirdBean;
import com.brivetra.dating.bean.DetailsBean;
import com.brivetra.dating.bean.PriceBean;
import com.brivetra.dating.bean.SevenBean;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

import java.io.File;
import java.util.List;

public class EditDataContract {
    public interface EditDataView extends BaseView {
        void PriceSuccess(PriceBean data);

        void EditDataSuccess(List<NullBean> list);

        void MinDetailsSuccess(DetailsBean data);

        void BindThirdSuccess(BindThirdBean data);

        void SevenSuccess(SevenBean bean, File imgfile, int type);

        void PathSuccess(String path, int type);

    }

    public interface EditDataPresenter extends IPresenter<EditDataView> {
        /**
         * The int type also appears in setPath, SevenSuccess and PathSuccess, so one screen can
         * tell several uploads apart.
         */
        void setCOSImg(String secret_id, String secret_key, File file, int type);

        void setPath(File file, SevenBean sevenBean, int type);

        void setPrice();

        void setBindThird(String openid, String third_type, String platform);

        /**
         * Fourteen positional parameters: ten strings, then four Integers that may be null; the
         * types do not stop swapped strings.
         */
        void setEditUser(String nickname, String birthday, String avatar, String signText, String signSound, String area, String work, String wc
                , String interest, String height, Integer canXxoo, Integer married, Integer videoPrice, Integer soundPrice);

        void setMinDetails(Integer userid);
    }
}
