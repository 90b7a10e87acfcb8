/*
 * Reads a link from the text box and routes it by scheme: magnet links are reduced to an
 * upper-case info hash and opened in Activity_xunlei, while thunder, ftp, ed2k and http links go
 * to DownloadStatsDialog.startDownload. The box is filled from the intent data, then the url
 * extra, then the clipboard when it holds a recognised link, so the last source present wins.
 * Thunder links are unwrapped by Base64 decoding before routing, and 32-character base32 hashes
 * are turned into hex by quhash32, which runs an embedded JavaScript routine through
 * CommonUtils.runJavaScript. onDestroy deletes the last download id kept in taskId.
 */
package com.norrolin.kds.xunlei;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norrolin.kds.BaseActivity;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.pifu.ThemeStyles;
import com.xunlei.downloadlib.XLTaskHelper;

import java.io.File;

public class Activity_xunleijx extends BaseActivity {

    private DownloadStatsDialog linkResolver;
    private String url;
    private String hash;
    /**
     * Id of the last download started through linkResolver; it stays -1 when only magnet links, or
     * none, were resolved.
     */
    private long taskId = -1;
    long lastTaskId;


    @Override
    protected int setLayoutId() {
        return R.layout.content_activity_xunleijx;
    }

    @Override
    protected void initview() {
        RelativeLayout rr = (RelativeLayout) findViewById(R.id.xunleixj_topview);
        findViewById(R.id.xunleixj_zhezhao_beijing).setVisibility(View.GONE);
        findViewById(R.id.xunleixj_zhezhao_top).setVisibility(View.GONE);

        View xunleixj_beijing_yejiang = findViewById(R.id.xunleixj_beijing_yejiang);
        xunleixj_beijing_yejiang.setVisibility(View.GONE);

        if (MyAtion.themeType != 4){//4表示夜间模式
            rr.setBackgroundColor(MyAtion.themeColor);
        }else {
            rr.setBackgroundColor(MyAtion.backgroundColor);
            xunleixj_beijing_yejiang.setVisibility(View.VISIBLE);
        }

        //创建下载目录(如果不存在)
        File dir3 = new File(AppConfig.downloadDir + "move");
        if (dir3.exists() == false) {
            if (dir3.mkdirs() == false) {
                Toast.makeText(this, "当前应用缺少存储权限,请选择手动去设置界面授权!", Toast.LENGTH_SHORT).show();
                return;
            }
        }


        linkResolver = new DownloadStatsDialog(this);
        final EditText editText = (EditText)findViewById(R.id.xunleijx_edit);
        Intent intent1 = getIntent();
        String dataString = intent1.getDataString();
        if (dataString != null){
            editText.setText(dataString);
        }

        Intent intent = getIntent();
        // The url extra wins over the intent data because it is set afterwards.
        if ((String)intent.getStringExtra("url") != null){
            editText.setText((String)intent.getStringExtra("url"));
        }

        TextView xunleixj_jx = (TextView)findViewById(R.id.xunleixj_jx);
        TextView xunleixj_qingchu = (TextView)findViewById(R.id.xunleixj_qingchu);


        // One drawable with corner radius 15 and a 2-pixel stroke in the theme colour is used as
        // the background of both buttons.
        GradientDrawable drawable2 = new GradientDrawable();
        drawable2.setCornerRadius(15);
        drawable2.setStroke(2,MyAtion.themeColor);
        xunleixj_jx.setBackground(drawable2);
        xunleixj_qingchu.setBackground(drawable2);
        ThemeStyles.styleTextColor(xunleixj_jx,1);
        ThemeStyles.styleTextColor(xunleixj_qingchu,1);
        ThemeStyles.styleTextColor(editText,1);

        // Only the first clip item is read, and it replaces earlier text only when it starts with
        // one of the listed scheme prefixes.
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(this.CLIPBOARD_SERVICE);
        ClipData clipData = cmb.getPrimaryClip();
        if (clipData !=null){
            ClipData.Item item = clipData.getItemAt(0);
            CharSequence text = item.getText();
            if (text != null) {
                String message = text.toString();
                if (message.startsWith("thunder")||message.startsWith("ftp") || message.startsWith("ed2k") || message.startsWith("http") || message.startsWith("https")) {
                    editText.setText(message);
                }
            }
        }

        xunleixj_jx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                url = editText.getText().toString();
                if (url.equals("")){
                    Toast.makeText(Activity_xunleijx.this, "请输入链接地址!",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (url.startsWith("thunder")) {
                    url = url.substring(10);
                    byte[] temp1 = Base64.decode(url, Base64.NO_PADDING);
                    url = new String(temp1);
                    url = url.substring(2, url.length() - 2);
                }
                // The hash begins after the 20-character prefix magnet:?xt=urn:btih:. Length 52
                // leaves a 32-character base32 hash that is converted to hex. At 60 or more the
                // next 40 characters are kept as they are unless they hold &, in which case
                // exactly 32 characters must come before it and those are converted. Lengths 53 to
                // 59 are rejected.
                if (url.startsWith("magnet") && url.length() >= 52) {
                    if (url.length() == 52) {
                        hash = url.substring(20, 52).trim().toUpperCase();
                        hash = quhash32(hash);
                    } else if (url.length() >= 60) {
                        hash = url.substring(20, 60).trim().toUpperCase();
                        if (hash.contains("&")) {
                            String hash32 = hash.substring(0, hash.indexOf("&"));
                            if (hash32.length() != 32) {
                                Toast.makeText(Activity_xunleijx.this, "错误的链接!",Toast.LENGTH_SHORT).show();
                                return;
                            }
                            hash = quhash32(hash32);
                        }
                    } else {
                        Toast.makeText(Activity_xunleijx.this, "错误的链接!",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only the hash is passed, so Activity_xunlei lists every video file in the
                    // torrent.
                    startActivity(new Intent().putExtra("hash", hash).setClass(Activity_xunleijx.this, Activity_xunlei.class));
                } else if(url.startsWith("thunder") || url.startsWith("ftp") || url.startsWith("ed2k") || url.startsWith("http") || url.startsWith("https")){

                    // Only the newest id is kept, so onDestroy deletes just the latest link
                    // download.
                    taskId = linkResolver.startDownload(url);

                }else {
                    Toast.makeText(Activity_xunleijx.this, "未知的链接!",Toast.LENGTH_SHORT).show();
                }


            }
        });

        xunleixj_qingchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });


    }

    /**
     * Runs the embedded Convert function, which changes 0 to O, 1 to L and 8 to B, drops any other
     * character outside A-Z and 2-7, reads 5 bits per character, emits a byte each time 8 bits
     * gather and writes each byte as two upper-case hex digits, with a leading 0 below 16. So a
     * 32-character hash gives 160 bits, 20 bytes and 40 hex digits.
     */
    private String quhash32(String hash) {
        String hash1 = CommonUtils.runJavaScript("var hD='0123456789ABCDEF';\n" +
                "    function dec2hex(d) {\n" +
                "        var h = hD.substr(d&15,1);\n" +
                "        while (d>15) {\n" +
                "            d>>=4;\n" +
                "            h=hD.substr(d&15,1)+h;\n" +
                "        }\n" +
                "               \n" +
                "        return h;\n" +
                "    }\n" +
                "\n" +
                "    var keyStr = \"ABCDEFGHIJKLMNOPQRSTUVWXYZ234567=\"\n" +
                "    function base32_decode(input) {\n" +
                "        var buffer = 0;\n" +
                "        var bitsLeft = 0;    \n" +
                "        var output = new Array();\n" +
                "        var i = 0;\n" +
                "        var count = 0;\n" +
                "        \n" +
                "        while (i < input.length) {\n" +
                "            var val = keyStr.indexOf(input.charAt(i++));\n" +
                "            if (val >= 0 && val < 32) {\n" +
                "              buffer <<= 5;\n" +
                "              buffer |= val;\n" +
                "              bitsLeft += 5;\n" +
                "              if (bitsLeft >= 8) {\n" +
                "                output[count++] = (buffer >> (bitsLeft - 8)) & 0xFF;\n" +
                "                bitsLeft -= 8;\n" +
                "              }            \n" +
                "            }                         \n" +
                "        }        \n" +
                "        return {output : output, bitsLeft : bitsLeft};\n" +
                "    }\n" +
                "    \n" +
                "  \n" +
                "   \n" +
                "    function Convert(hash32) {\n" +
                "        var input = hash32;\n" +
                "        var cleaned = \"\";\n" +
                "        var myRegExp = /[A-Z0-7]/ ;        \n" +
                "        for (i=0; i<input.length; i++) {\n" +
                "          var ch = input.charAt(i);\n" +
                "          if (ch == '0') {\n" +
                "            ch = 'O';\n" +
                "          } else if (ch == '1') {\n" +
                "            ch = 'L';\n" +
                "          } else if (ch == '8') {\n" +
                "            ch = 'B';\n" +
                "          } else if (myRegExp.test(ch) == false) {\n" +
                "            continue;\n" +
                "          }\n" +
                "          cleaned += ch;          \n" +
                "        }\n" +
                "         \n" +
                "        var result = base32_decode(cleaned);\n" +
                "        var output = result.output;\n" +
                "        var bitsLeft = result.bitsLeft;\n" +
                "        var separator = \"\";\n" +
                "        \n" +
                "        var hexText = \"\";\n" +
                "         \n" +
                "        for (i=0; i<output.length; i++) {\n" +
                "          hexText = hexText + separator + (output[i]<16?\"0\":\"\") + dec2hex(output[i]);\n" +
                "          \n" +
                "        }\n" +
                "        \n" +
                "                \n" +
                "        return hexText;   \n" +
                "    } \n", "Convert", new String[]{hash}, this);
        return hash1;
    }

    public void xunleixjback2(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the move/ directory to deleteTask together with taskId, which is still -1 when no
        // link download was started.
        XLTaskHelper.instance(getApplicationContext()).deleteTask(taskId, AppConfig.downloadDir + "move/");
    }
}
