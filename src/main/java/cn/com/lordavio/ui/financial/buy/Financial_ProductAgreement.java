/*
 * Shows a product document as server-rendered page images with previous and next buttons.
 * loadDocument posts a query for the document, choosing the agreement or risk file for sale mode
 * "4" with flag "2" or "3". toGetImg needs pageInfo already set; it reads the current and total
 * page numbers from it and requests the first image. Next requests each further page through
 * toGetNextImg, while previous shows a bitmap already held in pageBitmaps. pageIndex, pageCount
 * and pageBitmaps are therefore shared between the buttons and the image requests.
 */
package cn.com.lordavio.ui.financial.buy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class Financial_ProductAgreement extends BaseActivity implements View.OnClickListener {

    private Button prevButton, nextButton;

    ImageView pageImage;

    private String flag;

    /**
     * pageIndex is zero-based. pageCount stays 0 until toGetImg runs, so pressing next before then
     * gives the last-page toast, because 0 < -1 fails.
     */
    private int pageIndex = 0,pageCount;

    FinancialInfo pageInfo;

    private FinancialInfo signInfo;

    private FinancialInfo productInfo;
    private String saleMode;

    private String imageUrl;

    private String imageApi;

    private String queryApi;

    /**
     * Previous reads this list by pageIndex, so it must hold one bitmap per page in page order,
     * starting at index 0.
     */
    ArrayList pageBitmaps;
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.financial_product_web_content);
        initHeader(this);
        showTitle("理财产品说明书");

        initViews();

    }

    private void initViews() {
        pageImage = (ImageView) findViewById(R.id.imageView1);

        prevButton = (Button) findViewById(R.id.button1);
        nextButton = (Button) findViewById(R.id.button2);

         setControlBg((nextButton));

        setControlBg((prevButton));

        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        Intent intent = getIntent();
        flag = intent.getStringExtra("flag");

        Bundle receiveBundle = intent.getBundleExtra("bundle");
        productInfo = (FinancialInfo) receiveBundle.getSerializable("FinancialInfo");
        saleMode = productInfo.getSaleMode();
         
        // SignInfo may be absent. It is read only when the flag is "2" or "3" in sale mode "4".
        signInfo = (FinancialInfo) receiveBundle.getSerializable("SignInfo");
        pageBitmaps = new ArrayList();

        loadDocument();
    }

    private void loadDocument() {
        activity.showDialog();

        HashMap<String, String> params = new HashMap<String, String>();

        queryApi = "FinancialProductInfoDetailQry.do";
        params.put("PrdCode", productInfo.getPrdCode());
        params.put("VersionCode", productInfo.getVersionCode());
        
        // In other sale modes, or with any other flag, the general product query is kept whatever
        // the flag says. File number "0" goes with the agreement alias and "1" with the risk
        // alias, and each alias also becomes the title.
        if ("4".equals(saleMode))
        { 
            if (flag != null && flag.equals("2")) {
                params.put("FileName", signInfo.getAgreementFileAlias());
                params.put("FileNum", "0");
                queryApi = "FinancialProductFileInfoDetailQry.do";
                showTitle(signInfo.getAgreementFileAlias());

            } else if (flag != null && flag.equals("3")) {
                params.put("FileName", signInfo.getRiskFileAlias());
                params.put("FileNum", "1");
                queryApi = "FinancialProductFileInfoDetailQry.do";
                showTitle(signInfo.getRiskFileAlias());
            }
        }

        activity.requestPost("https://bank.example/portal/" + queryApi, params, new ProductAgreementCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button1:
                // 如果为第一页则提示已经为首页
                if (pageIndex == 0) {
                    ToastUtils.showToast(Financial_ProductAgreement.this, "已经是第一页", Toast.LENGTH_SHORT);
                }

                // 如果不是第一页则显示已缓存的前一页图片
                else {

                    // The index drops before the lookup. For example, it goes from page index 2 to
                    // 1 and shows the bitmap at position 1.
                    pageIndex--;

                   Bitmap bitmap = (Bitmap) pageBitmaps.get(pageIndex);
                   pageImage.setImageBitmap(bitmap);
                }
                break;
            case R.id.button2:
                // 如果还不是最后一页则加载下一页
                if (pageIndex < pageCount - 1) {
                    // With pageCount 5 the index can rise to 4 at most. Pressing next on index 4
                    // gives the last-page toast.
                    pageIndex++;

                    toGetNextImg(pageIndex);

                } else {
                    ToastUtils.showToast(Financial_ProductAgreement.this, "已经是最后一页", Toast.LENGTH_SHORT);
                }
                break;
            default:
                break;

        }

    }

    // 获取第一页的图片
    public void toGetImg() {
        // The server's page number is one-based, so current page "1" becomes index 0.
        // Integer.valueOf throws NumberFormatException on non-numeric text.
        pageIndex = Integer.valueOf(pageInfo.getAgrcurrentPageBottom()) - 1;
        pageCount = Integer.valueOf(pageInfo.getAgrtotalPagesBottom());

        if ("1".equals(flag))
        {
            // Flag "1" uses GetShowPDFIMG.do with the version code and FileStr. Any other flag,
            // null included, uses GetShowPDFFileIMG.do with the trimmed file name and the file
            // number. Both send the zero-based pageIndex as currentPage.
            imageApi = "GetShowPDFIMG.do";

            imageUrl = "https://bank.example/portal/"+imageApi + "?Flag=3" + "&PrdCode=" + pageInfo.getPrdCode() + "&versionCode=" + pageInfo.getVersionCode() + "&currentPage=" + pageIndex
            + "&FileStr=" + pageInfo.getFileStr();
 
        }

        else{
        	imageApi = "GetShowPDFFileIMG.do";
            imageUrl = "https://bank.example/portal/"+imageApi + "?Flag=3" + "&PrdCode=" + pageInfo.getPrdCode() + "&FileName="
                    + pageInfo.getFileName().trim() + "&FileNum=" + pageInfo.getFileNum() + "&currentPage=" + pageIndex;
        }

        activity.showDialog();
        activity.requestStream(imageUrl, null, new AgreementImageCallback(this));

    }

    public void toGetNextImg(int page) {

        if ("1".equals(flag))
        {
            imageApi = "GetShowPDFIMG.do";

            imageUrl = "https://bank.example/portal/"+imageApi + "?Flag=3" + "&PrdCode=" + pageInfo.getPrdCode() + "&versionCode=" + pageInfo.getVersionCode() + "&currentPage=" + pageIndex
             + "&FileStr=" + pageInfo.getFileStr();
        }

        else
        {
        	 imageApi = "GetShowPDFFileIMG.do";

           imageUrl = "https://bank.example/portal/"+imageApi + "?Flag=3" + "&PrdCode=" + pageInfo.getPrdCode() + "&FileName="
                    + pageInfo.getFileName().trim() + "&FileNum=" + pageInfo.getFileNum() + "&currentPage=" + pageIndex;
        }

        activity.showDialog();
        // Later pages use AgreementBackImageCallback, while the first image goes through
        // AgreementImageCallback.
        activity.requestStream(imageUrl, null, new AgreementBackImageCallback(this));

    }

}
