/*
 * Shows a fixed privacy-policy text with a back icon that closes the screen. onCreate inflates the
 * layout, and ButterKnife fills the three view fields and wires the back icon to onViewClicked.
 * initview then writes the title and the body text. The bind call has to come after setContentView
 * and before initview, because the fields stay null until bound and initview dereferences two of
 * them.
 */
package com.galtavel.yueji.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galtavel.yueji.R;
import com.galtavel.yueji.ui.base.BaseActivity;

public class YonghuYsxyActivity extends BaseActivity {

    private String tag = "YonghuYsxyActivity";

    /**
     * These fields are package-private rather than private so that the binder class in the same
     * package can assign them directly.
     */
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_titlebar)
    TextView tvTitlebar;
    @Bind(R.id.tv_nr)
    TextView tvNr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_yhxy);
        ButterKnife.bind(this);
        // Runs only after binding, when tvTitlebar and tvNr are guaranteed non-null, or bind would
        // already have thrown.
        initview();

    }

    /**
     * Sets literal text only, with nothing read from string resources, so changing the wording or
     * translating it means editing these literals.
     */
    private void initview() {
        tvTitlebar.setText("隐私协议");
        tvNr.setText("悦己尊重和保护用户的隐私。本隐私政策将告诉您我们如何收集和使用有关您的信息，以及我们如何保护这些信息的安全。" +
                "您成为悦己用户前务必仔细阅读本隐私条款并同意所有隐私条款。本隐私政策条款在您注册成为悦己用户后立即生效，并对您及悦己产生约束力。\n" +
                "一、我们可能收集的用户信息\n" +
                "我们提供服务时，可能会收集、储存和使用下列与您有关的信息。如果您不提供相关信息，可能无法注册成为我们的用户或无法享受我们提供的某些服务，或者无法达到相关服务拟达到的效果。\n" +
                "1、您提供的信息\n" +
                "• \u2002您在注册账户或使用我们的服务时，向我们提供的相关个人信息，例如电话号码、身份证号码、银行卡号等。\n" +
                "•\u2002您通过我们的服务向其他方提供的共享信息，以及您使用我们的服务时所储存的信息。\n" +
                "2、其他方分享的您的信息\n" +
                "其他方使用我们的服务时所提供有关您的共享信息。\n" +
                "3、我们获取的您的信息。 您使用服务时我们可能收集如下信息：\n" +
                "•\u2002日志信息，指您使用我们的服务时，系统可能通过cookies、webbeacon或其他方式自动采集的技术信息，包括：设备或软件信息，例如您的移动设备、网页浏览器或用于接入我们服务的其他程序所提供的配置信息、您的IP地址和移动设备所用的版本和设备识别码；以及您在使用我们服务时要求提供的其他信息和内容详情。\n" +
                "•\u2002位置信息，指您开启设备定位功能并使用我们基于位置提供的相关服务时，收集的有关您位置的信息。您可以通过关闭定位功能，停止对您的地理位置信息的收集。\n" +
                "•\u2002交易信息，指我们对您在悦己平台上形成的交易数据信息进行分析并形成用户信用数据库。\n" +
                "4、合作机构提供的您的信息\n" +
                "我们会通过第三方机构（包括但不限于通过合法的征信机构个人信用信息基础数据库及外部数据）查询您的信用报告中的身份、联系方式等个人身份、电信信息、地址、位置等基本 信息和关联人信息以及个人贷款、各类信用卡和对外担保等信用及在商业活动中形成的各类交易记录，个人信贷交易信息及公共费用缴纳、违法违规信息及非银行类信息的其他信息，获取的您的肖像、工作情况、收入情况、家庭情况、社会关系情况、招聘应聘以及您在悦己的交易记录和使用信息等。\n" +
                "二、我们可能如何使用用户信息\n" +
                "1、在我们提供服务时，用于身份验证、客户服务、安全防范、诈骗监测、存档和备份用途，确保我们向您提供的产品和服务的安全性；\n" +
                "2、帮助我们设计新服务，改善我们现有服务；\n" +
                "3、使我们更加了解您如何接入和使用我们的服务，从而针对性地回应您的个性化需求；\n" +
                "4、软件认证或管理软件升级；\n" +
                "5、让您参与有关我们产品和服务的调查。\n" +
                "为了让您有更好的体验、改善我们的服务或您同意的其他用途，在符合相关法律法规的前提下，我们可能将通过某一项服务所收集的信息，以汇集信息或者个性化的方式，用于我们的其他服务。例如，在您使用我们的一项服务时所收集的信息，可能在另一服务中用于向您提供特定内容，或向您展示与您相关的、非普遍推送的信息。如果我们在相关服务中提供了相应选项，您也可以授权我们将该服务所提供和储存的信息用于我们的其他服务。\n" +
                "三、我们可能与第三方共享的用户信息\n" +
                "在下列情况下，我们可能会共享您的个人信息：\n" +
                "1、您逾期未偿还借款本息，我们将向公众（包括但不限于出借人、您手机通讯录中不时更新的联系人、该等联系人手机中不时更新的联系人、您提供的社交账号的联系人或群体）披露您的用户信息；\n" +
                "2、其他注册用户就您在悦己活动中的违约行为发起诉讼程序时，我们将应该等注册用户的请求向该等注册用户披露您的用户信息；\n" +
                "3、应行政、司法部门的要求向该等机构提供您的用户信息；\n" +
                "4、债权人委托催收时，向受托催收主体提供您的用户信息；\n" +
                "5、您通过悦己平台向第三方合作机构申请相关产品服务时，我们将根据您的授权向第三方提供您的用户信息；\n" +
                "6、我们以及我们的关联公司，可能将您的个人信息与我们的关联公司、合作伙伴及第三方服务供应商、承包商及代理（例如代表我们发出短信或推送通知的通讯服务提供商、为我们提供位置数据的地图服务供应商）分享（他们可能并非位于您所在的法域），为了我们向您提供或改善我们的服务；\n" +
                "•\u2002随着我们业务的持续发展，我们以及我们的关联公司有可能进行合并、收购、资产转让或类似的交易，您的个人信息有可能作为此类交易的一部分而被转移；\u00a0\n" +
                "•\u2002依据法律要求必须向第三方提供您的用户信息的情形；\n" +
                "四、我们如何保护用户信息\n" +
                "我们使用各种安全技术和程序，以防信息的丢失、不当使用、未经授权阅览或披露。但请您理解，由于技术的限制以及可能存在的各种恶意手段，在互联网行业，即便竭尽所能加强安全措施，也不可能始终保证信息百分之百的安全。您需要了解，您接入我们的服务所用的系统和通讯网络，有可能因我们可控范围外的因素而出现问题。\n" +
                "五、账户注销\n" +
                "当用户需要注销本账号时，可联系 悦己 客服人员进行验证注销。\n" +
                "六、隐私政策的修改\n" +
                "由于法律法规的变更，以及为了与互联网的新发展和可能的发展趋势保持同步，我们可能会不定时修改本政策。因此，我们保留自行决定实施此类修改的权利，如该等修订造成您在本《隐私政策》下权利的实质减少，我们将在修订生效前通过在主页上显著位置提示或向您推送通知或以其他方式通知您。在该种情况下，若您继续使用我们的服务，即表示同意受经修订的本《隐私政策》的约束\n");


    }


    /**
     * The binder routes the debounced back-icon tap here, and the id check lets more views share
     * this handler later. Any id not listed in the switch is ignored.
     */
    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Closes this screen without setting a result, so the user returns to whichever
                // screen opened it.
                finish();
                break;
        }
    }
}
