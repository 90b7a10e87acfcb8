package com.norrolin.kds.player.videoplayer.player;

import android.content.Context;

import com.norrolin.kds.shujuku.UserDao_jindu;
import com.norrolin.kds.shujuku.userbean_jindu;

import java.sql.SQLException;
import java.util.List;

import xyz.doikki.videoplayer.player.ProgressManager;

/**
 * The players' play progress, set in the config that MyAtion builds: a VideoView saves the
 * position of its URL when it is released and starts the URL there again. Positions are rows of
 * the jindu table (UserDao_jindu), one per URL.
 */
public class ProgressManagerImpl extends ProgressManager {

    private final Context context;

    public ProgressManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public void saveProgress(String url, long progress) {
        try {
            UserDao_jindu dao = new UserDao_jindu(context);
            if (dao.isUrl(url)) {
                dao.upJinduById(dao.isUrldata(url).get(0).getuId(), (int) progress);
            } else {
                userbean_jindu bean = new userbean_jindu();
                bean.setuUrl(url);
                bean.setuJindu((int) progress);
                dao.savaUser(bean);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getSavedProgress(String url) {
        try {
            List<userbean_jindu> rows = new UserDao_jindu(context).isUrldata(url);
            return rows.isEmpty() ? 0 : rows.get(0).getuJindu();
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
