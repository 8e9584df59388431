/*
 * Resolves a numeric type code (0 to 29) to a web address or display string, preferring the value
 * from the cached StaticInfo's UrlConf and falling back to a built-in default. getUrl first takes
 * the default from getDefaultUrl, then, if the cache store, the StaticInfo and its UrlConf all
 * exist, swaps in the configured value for that code. An empty or null configured value drops back
 * to the default, so callers always get a non-empty string. Access goes through one lazily created
 * shared instance.
 */
package com.zalvara.tgj.circlemodel;

import android.text.TextUtils;

import com.zalvara.api.bean.StaticInfo;
import com.zalvara.api.bean.UrlConf;
import com.zalvara.common.util.CacheStore;
import com.zalvara.tgj.TGJApplication;

//Url提供者
public class UrlProvider {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static UrlProvider instance;
    /**
     * Built-in defaults, one per type code; getDefaultUrl maps codes to them, and getUrl uses them
     * whenever the cache has no usable value.
     */
    private String defaultAvatarUrl= "https://web.company.example/app/images/icon/defUserAvatar.png";
    private String serviceAvatarUrl= "https://web.company.example/app/images/icon/serviceAvatar.png";
    private String detailUrl= "https://web.company.example/mobile/detail.html";
    private String legalRuleUrl= "https://web.company.example/app/legal-rule.html";
    private String privacyPolicyUrl= "https://web.company.example/app/privacy-policy.html";
    private String inviteRewardUrl= "https://web.company.example/app/invite-reward.html";
    private String terminalUrl= "https://web.company.example/mobile/terminal.html";
    private String hotMasterMachineUrl= "https://web.company.example/mobile/HotMasterMachine.html";
    private String hotMachineUrl= "https://web.company.example/mobile/HotMachine.html";
    private String explainUrl= "https://www.company.example/app/explain.html";
    private String businessLicenseUrl= "https://web.company.example/app/images/businessLicense.png";
    private String authCertificateUrl= "https://web.company.example/app/images/authCertificate.png";
    private String authDocxUrl= "https://web.company.example/app/Auth.docx";
    private String machineAddUrl= "https://web.company.example/app/machine/add.html";
    private String machineEditUrl= "https://web.company.example/app/machine/edit.html";
    private String machineSearchUrl= "https://web.company.example/app/machine/search.html";
    private String businessCooperationUrl= "https://web.company.example/app/business/cooperation.html";
    private String businessCommissionUrl= "https://web.company.example/app/business/commission.html";
    private String businessTutorialUrl= "https://web.company.example/app/business/tutoria.html";
    private String businessAddUrl= "https://web.company.example/app/business/add.html";
    private String rideDetailUrl= "https://web.company.example/app/share/transport-detail.html";
    private String newsDetailUrl= "https://web.company.example/app/service-description/news-detail.html";
    private String websiteUrl= "https://www.company.example";
    /**
     * Not an address: code 24 yields this display title, and code 25 the icon image below, through
     * the same lookup path as the addresses.
     */
    private String financialTitle= "多样化服务/助力经营管理";
    private String financialIcon="http://circle-bucket.oss.example/machine/e8d09d29dd8041bdbb6cc41e37a4f832.png";
    private String oneStationUrl="https://web.company.example/app/service-description/one-station-service.html";
    private String assetInventoryUrl="https://web.company.example/app/service-description/one-station-service.html";
    private String transferSaveUrl="https://web.company.example/transfer-save";
    private String transferDetailUrl="https://web.company.example/transfer-detail";
    private String tenderAfficheUrl="https://web.company.example/app/share/tender-affiche.html";




    private UrlProvider() {
    }
    /**
     * Maps a type code to its built-in default; unknown codes such as 99 or -1 get the default
     * avatar address, because url starts with it and the default branch leaves it unchanged.
     */
    private String getDefaultUrl(int type) {
        String url = defaultAvatarUrl;
        switch (type) {
            case 0:
                url = defaultAvatarUrl;
                break;
            case 1:
                url = serviceAvatarUrl;
                break;
            case 2:
                url = detailUrl;
                break;
            case 3:
                url = legalRuleUrl;
                break;
            case 4:
                url = privacyPolicyUrl;
                break;
            case 5:
                url = inviteRewardUrl;
                break;
            case 6:
                url = terminalUrl;
                break;
            case 7:
                url = hotMasterMachineUrl;
                break;
            case 8:
                url = hotMachineUrl;
                break;
            case 9:
                url = explainUrl;
                break;
            case 10:
                url = businessLicenseUrl;
                break;
            case 11:
                url = authCertificateUrl;
                break;
            case 12:
                url = authDocxUrl;
                break;
            case 13:
                url = machineAddUrl;
                break;
            case 14:
                url = machineEditUrl;
                break;
            case 15:
                url = machineSearchUrl;
                break;
            case 16:
                url = businessCooperationUrl;
                break;
            case 17:
                url = businessCommissionUrl;
                break;
            case 18:
                url = businessTutorialUrl;
                break;
            case 19:
                url = businessAddUrl;
                break;
            case 20:
                url = rideDetailUrl;
                break;
            case 21:
                url = newsDetailUrl;
                break;
            case 22:
                url=websiteUrl;
                break;
            case 23:
                url=oneStationUrl;
                break;
            case 24:
                url=financialTitle;
                break;
            case 25:
                url=financialIcon;
                break;
            case 26:
                url=assetInventoryUrl;
                break;
            case 27:
                url=transferSaveUrl;
                break;
            case 28:
                url=transferDetailUrl;
                break;
            case 29:
                url=tenderAfficheUrl;
                break;
            default:
                break;
        }
        return url;
    }
    /**
     * Creates the instance on the first call and returns the same one afterwards; the constructor
     * is private, so this is the only way to obtain one.
     */
    public static UrlProvider getInstance(){
        if(instance==null){
            instance= new UrlProvider();
        }
        return instance;
    }

    /**
     * Example: for code 3, if the cached UrlConf has a legal-rule address it is returned; if that
     * field is empty or null, or there is no cache store, StaticInfo or UrlConf, the built-in
     * legal-rule default is returned.
     */
    public String getUrl(int type){
        String url = getDefaultUrl(type);
        CacheStore mCacheStore=CacheStore.get(TGJApplication.getInstance());
        // Without a cache store there is nothing to override, so the built-in default is returned
        // as is.
        if(mCacheStore==null){
            return url;
        }
        // Same "staticRes" key that CircleConfigLoader reads; the cast assumes the stored object
        // is a StaticInfo.
        StaticInfo staticInfo = (StaticInfo) mCacheStore.getAsObject("staticRes");
        if(staticInfo==null){
            return url;
        }
        // A StaticInfo without a url configuration leaves every code on its built-in default.
        UrlConf urlConf = staticInfo.getUrlConf();
        if(urlConf==null){
            return url;
        }

        // Codes here must line up with getDefaultUrl's switch: a code present only there is never
        // overridden from the cache, and a code present only here falls back to the avatar default
        // when its configured value is empty.
        switch (type) {
            case 0:
                url = urlConf.getDefUserAvatar();
                break;
            case 1:
                url = urlConf.getServiceAvatar();
                break;
            case 2:
                url = urlConf.getShareMachineUrl();
                break;
            case 3:
                url = urlConf.getLegalRuleUrl();
                break;
            case 4:
                url = urlConf.getPrivacyPolicyUrl();
                break;
            case 5:
                url = urlConf.getInviteRewardUrl();
                break;
            case 6:
                url = urlConf.getApplyTerminalUrl();
                break;
            case 7:
                url = urlConf.getOwnerRankUrl();
                break;
            case 8:
                url = urlConf.getMachineRankUrl();
                break;
            case 9:
                url = urlConf.getSupplierExplainUrl();
                break;
            case 10:
                url = urlConf.getBusinessLicenseUrl();
                break;
            case 11:
                url = urlConf.getAuthCertificateUrl();
                break;
            case 12:
                url = urlConf.getAuthCertificateShareUrl();
                break;
            case 13:
                url = urlConf.getMachineAddUrl();
                break;
            case 14:
                url = urlConf.getMachineEditUrl();
                break;
            case 15:
                url = urlConf.getMachineSearchUrl();
                break;
            case 16:
                url = urlConf.getBusinessCooperationUrl();
                break;
            case 17:
                url = urlConf.getBusinessCommissionUrl();
                break;
            case 18:
                url = urlConf.getBusinessTutorialUrl();
                break;
            case 19:
                url = urlConf.getBusinessAddUrl();
                break;
            case 20:
                url = urlConf.getRideDetailUrl();
                break;
            case 21:
                url = urlConf.getNewsDetailUrl();
                break;
            case 22:
                url=urlConf.getFinancialServiceUrl();
                break;
            case 23:
                url=urlConf.getOneStationUrl();
                break;
            case 24:
                url=urlConf.getFinancialTitle();
                break;
            case 25:
                url=urlConf.getFinancialIcon();
                break;
            case 26:
                url=urlConf.getAssetInventoryUrl();
                break;
            case 27:
                url=urlConf.getTransferSaveUrl();
                break;
            case 28:
                url=urlConf.getTransferDetailUrl();
                break;
            case 29:
                url=urlConf.getTenderAfficheUrl();
                break;


            // Unknown codes keep the default computed above.
            default:
                break;
        }
        // Falls back per code: an empty configured value never reaches the caller, because the
        // default for the same code is fetched again.
        if (TextUtils.isEmpty(url)) {
            url = getDefaultUrl(type);
        }
        return url;
    }
}
