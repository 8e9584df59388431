/*
 * Gives the rest of the app one shared ApiClient for the server endpoints declared in ApiService.
 * Each public method reads the current token and uid from UserSession at call time and forwards
 * them, with its own arguments, to the matching ApiService method. It then hands the result to a,
 * together with an adapter built by responseAdapter, parameterizedAdapter or classAdapter from
 * ApiClient2. getToken blanks the token unless a uid is also stored, so requests made without a
 * login carry empty credentials. Some methods instead write the credentials into a caller's map or
 * bean before sending, a few send none, and getDeviceInfo gathers telephony, Wi-Fi and Build
 * fields into one report. Credentials are read per call rather than cached, so a change in
 * UserSession applies to the next request without recreating the client.
 */
package com.zalvara.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.zalvara.api.bean.AddressInfo;
import com.zalvara.api.bean.AddressTypeBean;
import com.zalvara.api.bean.AdmissionMachineBean;
import com.zalvara.api.bean.AllNewListBean;
import com.zalvara.api.bean.AppUpdateInfo;
import com.zalvara.api.bean.ApprovalPrecessBean;
import com.zalvara.api.bean.AreaMachine;
import com.zalvara.api.bean.AssetMachineBean;
import com.zalvara.api.bean.AssetTransferListBean;
import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.api.bean.AttendanceBean;
import com.zalvara.api.bean.AttendanceDeviceBean;
import com.zalvara.api.bean.AuthInfo;
import com.zalvara.api.bean.BSJVideoInfo;
import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.BaseStatusBean;
import com.zalvara.api.bean.BecomeBusinessBean;
import com.zalvara.api.bean.BusiHonorInfo;
import com.zalvara.api.bean.BusinessDetailsBean;
import com.zalvara.api.bean.BusinessListBean;
import com.zalvara.api.bean.BusinessOrderBean;
import com.zalvara.api.bean.CalculatorData;
import com.zalvara.api.bean.Circle;
import com.zalvara.api.bean.CircleListData;
import com.zalvara.api.bean.CollectionPlanBean;
import com.zalvara.api.bean.CollectionSettlementBean;
import com.zalvara.api.bean.Comments;
import com.zalvara.api.bean.ConsultingPriceListBean;
import com.zalvara.api.bean.ContractContentBean;
import com.zalvara.api.bean.ContractCorrelationContractBean;
import com.zalvara.api.bean.ContractCorrelationMachineBean;
import com.zalvara.api.bean.ContractOrProtocol;
import com.zalvara.api.bean.CustomService;
import com.zalvara.api.bean.DailyReportDetailBean;
import com.zalvara.api.bean.DailyReportListRootBean;
import com.zalvara.api.bean.DailyReportRootBean;
import com.zalvara.api.bean.DemandBaseListBean;
import com.zalvara.api.bean.DemandDetailBean;
import com.zalvara.api.bean.DemandListBean;
import com.zalvara.api.bean.DeviceVerifyStatus;
import com.zalvara.api.bean.EventExecuteBean;
import com.zalvara.api.bean.FileLink;
import com.zalvara.api.bean.FinanceInfo;
import com.zalvara.api.bean.HaveNewInfoBean;
import com.zalvara.api.bean.HkTokenBean;
import com.zalvara.api.bean.HomePageBean;
import com.zalvara.api.bean.HttpResponse;
import com.zalvara.api.bean.InventoryCheckAssetBean;
import com.zalvara.api.bean.InventoryListBean;
import com.zalvara.api.bean.InvoiceDataBean;
import com.zalvara.api.bean.InvoiceDetailBean;
import com.zalvara.api.bean.InvoiceRecognitionResultBean;
import com.zalvara.api.bean.InvoiceRecognitionSuccessBean;
import com.zalvara.api.bean.InvoiceSubmitBean;
import com.zalvara.api.bean.InvoiceSubmitSuccessBean;
import com.zalvara.api.bean.LesseeInfo;
import com.zalvara.api.bean.LoginInfo;
import com.zalvara.api.bean.MachineBrandBean;
import com.zalvara.api.bean.MachineHistory;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.api.bean.MachineLedgerBaseBean;
import com.zalvara.api.bean.MachineMangerMenuBean;
import com.zalvara.api.bean.MachineOwnerInfo;
import com.zalvara.api.bean.MachineParentType;
import com.zalvara.api.bean.MachinePrice;
import com.zalvara.api.bean.MeInvoiceListBean;
import com.zalvara.api.bean.MiddleSignStatus;
import com.zalvara.api.bean.MiddleTransferDetailBean;
import com.zalvara.api.bean.MyCircleEquipmentList;
import com.zalvara.api.bean.MyCircleMessageList;
import com.zalvara.api.bean.MyEquipmenMachinetList;
import com.zalvara.api.bean.MyEquipmentList;
import com.zalvara.api.bean.MyOrderList;
import com.zalvara.api.bean.MyTenderDetailBean;
import com.zalvara.api.bean.NewMyOrderList;
import com.zalvara.api.bean.NewOrderDetailBean;
import com.zalvara.api.bean.NoticeResult;
import com.zalvara.api.bean.OrderInfo;
import com.zalvara.api.bean.OrderNumber;
import com.zalvara.api.bean.OrderProjectInfoBean;
import com.zalvara.api.bean.ParamAssetDetailBean;
import com.zalvara.api.bean.ParamAssetOutBaseBean;
import com.zalvara.api.bean.ParamCountBean;
import com.zalvara.api.bean.ParamMachineDetailBean;
import com.zalvara.api.bean.ParamMachineOutBaseBean;
import com.zalvara.api.bean.ParentOrderDetail;
import com.zalvara.api.bean.PendingContractBean;
import com.zalvara.api.bean.PendingContractRootBean;
import com.zalvara.api.bean.PopupSelectInfoBean;
import com.zalvara.api.bean.PriceOrderDetailBean;
import com.zalvara.api.bean.PrivacyInfo;
import com.zalvara.api.bean.ProjectContractListBean;
import com.zalvara.api.bean.ProjectDetailInfo;
import com.zalvara.api.bean.ProjectLedgerBean;
import com.zalvara.api.bean.ProjectMachineAndContractNumber;
import com.zalvara.api.bean.ProjectMachineListBean;
import com.zalvara.api.bean.ProjectManagerBean;
import com.zalvara.api.bean.ProjectOutMachineBean;
import com.zalvara.api.bean.ProjectSettlementListBean;
import com.zalvara.api.bean.ReasonBean;
import com.zalvara.api.bean.ReceivePaymentDataBean;
import com.zalvara.api.bean.RecognitionCodeSuccessBean;
import com.zalvara.api.bean.RegisterState;
import com.zalvara.api.bean.RelatedContractBean;
import com.zalvara.api.bean.RelatedMachineBean;
import com.zalvara.api.bean.ResultReceiver;
import com.zalvara.api.bean.ResultSponsor;
import com.zalvara.api.bean.SearchListResult;
import com.zalvara.api.bean.SettleOrderBean;
import com.zalvara.api.bean.SettleTransactWaitBean;
import com.zalvara.api.bean.SettleTransactWaitConfirmOrConfirmBean;
import com.zalvara.api.bean.SettlementListBean;
import com.zalvara.api.bean.SettlementManageBean;
import com.zalvara.api.bean.StaffListBean;
import com.zalvara.api.bean.StartInventoryDetailBean;
import com.zalvara.api.bean.StaticInfo;
import com.zalvara.api.bean.StsModelView;
import com.zalvara.api.bean.SubmitPriceOrderBean;
import com.zalvara.api.bean.TenderBaseListBean;
import com.zalvara.api.bean.TenderDetailBean;
import com.zalvara.api.bean.ThirdPartyBean;
import com.zalvara.api.bean.TrackLoadingBean;
import com.zalvara.api.bean.TransferAddressBean;
import com.zalvara.api.bean.TransferOperatorHistoryBean;
import com.zalvara.api.bean.TransferStatusBean;
import com.zalvara.api.bean.TransportSupplierListBean;
import com.zalvara.api.bean.TruckBaseBean;
import com.zalvara.api.bean.UpLoadBean;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.api.bean.UserRoleBean;
import com.zalvara.api.bean.WindPowerListBean;
import com.zalvara.api.bean.WorkTimeStatistics;

import com.zalvara.api.util.ClientInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import l.d0;
import l.x;
import l.y;

import org.json.JSONArray;

/**
 * Takes createService and the three adapter factories from ApiClient2. Instances come only from
 * getInstance, because the constructor is private.
 */
public class ApiClient extends ApiClient2 {

    /**
     * Process-wide single instance, created lazily in getInstance. Nothing in this class resets
     * it, so the first one created is kept for the life of the class.
     */
    private static ApiClient instance;

    /**
     * Built once in the constructor from ApiService.class and reused by every request method; it
     * is not reassigned afterwards.
     */
    private ApiService service;
    /**
     * Whatever context the constructor received, which through getInstance is the application
     * context. It is used for UserSession lookups, system services and ClientInfo.
     */
    private Context context;

    /**
     * Java runs super(context) before the body, so ApiClient2 has received the context before
     * createService is called on it. service is assigned here, before any request method can run.
     */
    private ApiClient(Context context) {
        super(context);
        this.context = context;
        this.service = createService(ApiService.class);
    }

    /**
     * Returns the stored token only when a uid is also stored; if either is empty the result is
     * "". For example, token "abc" with uid "" yields "". Both values are read from UserSession on
     * every call.
     */
    private String getToken() {
        String uid = this.getUid();
        String token = UserSession.getInstance(context).getToken();
        // TextUtils.isEmpty treats null and "" alike, so a null token or uid also gives "" and
        // this method does not return null.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(uid))
            token = "";
        return token;
    }

    /**
     * Reads the uid from UserSession on each call with no fallback, so an empty value is passed on
     * unchanged, unlike getToken's normalisation.
     */
    private String getUid() {
        return UserSession.getInstance(context).getUid();
    }

    /**
     * Yields "" when no UserInfo is cached, otherwise that UserInfo's phone; submitApproval is its
     * caller.
     */
    private String getPhone() {
        UserInfo userInfo = UserSession.getInstance(context).getUserInfo();
        return userInfo == null ? "" : userInfo.getPhone();
    }

    /**
     * The class lock stops two threads from both constructing a client. Only the first caller's
     * context is used, and it is turned into the application context so no Activity is held. Later
     * calls skip the branch and never touch their argument, but the first call needs a non-null
     * context.
     */
    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context.getApplicationContext());
        }
        return instance;
    }
    /**
     * As in the other track-loading calls, the adapter comes from parameterizedAdapter with
     * TrackLoadingBean.class as the outer type and Void.class as the type argument, rather than
     * from responseAdapter.
     */
    public o.d_2<TrackLoadingBean> loadTrackingData(String orderId) {
        return service.loadTrackingData(this.getToken(), this.getUid(), orderId)
                .a(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }


    /**
     * Paging values pass through unchecked. Whether pages count from 0 or 1 is left to the server.
     */
    public o.d_2<MyEquipmenMachinetList> getEquipmentPage(int currentPage, int pageSize) {
        return service.getEquipmentPage(this.getToken(), this.getUid(), currentPage, pageSize).a(responseAdapter(MyEquipmenMachinetList.class));
    }

    /**
     * Sends only the session credentials. AssetTypeOrStatusBean is given to parameterizedAdapter
     * as the BaseList element type.
     */
    public o.d_2<BaseList<AssetTypeOrStatusBean>> getAssetTypes() {
        return service.getAssetTypes(this.getToken(), this.getUid()).a(parameterizedAdapter(BaseList.class, AssetTypeOrStatusBean.class));
    }

    /**
     * The id follows token and uid unchanged.
     */
    public o.d_2<StartInventoryDetailBean> getStartInventoryDetail(String id) {
        return service.getStartInventoryDetail(this.getToken(),this.getUid(),id).a(responseAdapter(StartInventoryDetailBean.class));
    }

    /**
     * Sends the caller's map as the whole request with nothing added. Unlike submitParams or
     * getCircleList, the caller must put token and uid in it when the endpoint needs them.
     */
    public o.d_2<BaseList<MachineInfo>> getMachineListByMap(HashMap<String, Object> paramsMap) {
        return service.getMachineListByMap(paramsMap).a(parameterizedAdapter(BaseList.class, MachineInfo.class));
    }

    /**
     * Sends the current credentials to the logout endpoint but does not clear UserSession itself,
     * so the stored token and uid stay until other code removes them.
     */
    public o.d_2<Void> logout() {
        return service.logout(this.getToken(), this.getUid()).a(responseAdapter(Void.class));
    }

    /**
     * Takes no paging arguments; getCircleMessagePage returns the same MyCircleMessageList type
     * for one page.
     */
    public o.d_2<MyCircleMessageList> getMyCircleMessages() {
        return service.getMyCircleMessages(this.getToken(), this.getUid()).a(responseAdapter(MyCircleMessageList.class));
    }

    /**
     * The result type is the nested OrderInfo.DataFile, not OrderInfo.
     */
    public o.d_2<OrderInfo.DataFile> getOrderDataFile(String orderId) {
        return service.getOrderDataFile(this.getToken(), this.getUid(), orderId).a(responseAdapter(OrderInfo.DataFile.class));
    }

    /**
     * Sends no token or uid, so it can go out before login. Longitude precedes latitude here, the
     * reverse of searchNearby.
     */
    public o.d_2<StaticInfo> getStaticInfo(int type, String longitude, String latitude) {
        return service.getStaticInfo(type, longitude, latitude).a(responseAdapter(StaticInfo.class));
    }

    /**
     * As in getMachineListByMap, the map goes out unchanged with no credentials injected.
     */
    public o.d_2<SearchListResult> searchListByMap(HashMap<String, Object> paramsMap) {
        return service.searchListByMap(paramsMap).a(responseAdapter(SearchListResult.class));
    }

    /**
     * Uses classAdapter where most single-object calls use responseAdapter. getBaseStatusAlt,
     * getBaseStatusWithValue and getBaseStatusFive do the same, while getBaseStatusFour uses
     * responseAdapter.
     */
    public o.d_2<BaseStatusBean> getBaseStatus() {
        return service.getBaseStatus(this.getToken(), this.getUid()).a(classAdapter(BaseStatusBean.class));
    }

    /**
     * currentPage and pageSize follow the credentials as given.
     */
    public o.d_2<MyCircleMessageList> getCircleMessagePage(int currentPage, int pageSize) {
        return service.getCircleMessagePage(this.getToken(), this.getUid(), currentPage, pageSize).a(responseAdapter(MyCircleMessageList.class));
    }

    /**
     * Returns the same OrderInfo type as getOrderInfo, which calls a different service method with
     * the same three arguments.
     */
    public o.d_2<OrderInfo> getOrder(String orderId) {
        return service.getOrder(this.getToken(), this.getUid(), orderId).a(responseAdapter(OrderInfo.class));
    }
    /**
     * Needs no arguments beyond the session credentials.
     */
    public o.d_2<StsModelView> getStsModel() {
        return service.getStsModel(this.getToken(), this.getUid()).a(responseAdapter(StsModelView.class));
    }



    /**
     * Copies the tag list into an array of exactly matching size, so toArray fills that array in
     * place. A null list fails at size() before any request is built. Each tag is logged at info
     * level under the tag "test".
     */
    public o.d_2<BaseList<MachineInfo>> getMachinesNearby(List<String> machineTags, Double longitude, Double latitude) {
        String[] tags = new String[machineTags.size()];
        tags = machineTags.toArray(tags);
        for(int i=0;i<tags.length;i++){
            Log.i("test", tags[i]);
        }
        // The second toArray gets an array already of the right length, so it is refilled with the
        // same elements and the service receives exactly the tags that were logged. No token or
        // uid is sent.
        return service.getMachinesNearby(machineTags.toArray(tags), longitude, latitude).a(parameterizedAdapter(BaseList.class, MachineInfo.class));
    }

    /**
     * Sends the uid but no token, along with versionCode and appType, so the check does not depend
     * on getToken.
     */
    public o.d_2<AppUpdateInfo> getAppUpdate(int versionCode, int appType) {
        return service.getAppUpdate(versionCode, appType, getUid()).a(responseAdapter(AppUpdateInfo.class));
    }


    /**
     * The coordinates become strings by concatenation with "", so 31.25 is sent as "31.25" and a
     * null Double as "null". Latitude goes first, then token, then uid.
     */
    public o.d_2<BaseList<SearchListResult>> searchNearby(Double latitude, Double longitude) {
        return service.searchNearby(latitude+"", longitude+"", getToken(), getUid())
                .a(responseAdapter(SearchListResult.class));
    }

    /**
     * The service gets the values in a different order from this signature. It receives
     * isCorrelationApproval, orderType and currentPage first, then orderName, then token and uid.
     */
    public o.d_2<MyOrderList> getMyOrders(String orderName, int isCorrelationApproval, int orderType, int currentPage) {
        return service.getMyOrders(isCorrelationApproval, orderType, currentPage, orderName, this.getToken(), this.getUid()).a(responseAdapter(MyOrderList.class));
    }

    /**
     * Paging pair forwarded after the credentials with no range check.
     */
    public o.d_2<DailyReportListRootBean> getDailyReportList(int currentPage, int pageSize) {
        return service.getDailyReportList(this.getToken(), this.getUid(), currentPage, pageSize).a(responseAdapter(DailyReportListRootBean.class));
    }

    /**
     * occurCountFlag is a string and the distances are ints. Nothing here checks that minDistance
     * does not exceed maxDistance.
     */
    public o.d_2<SearchListResult> searchByKeyword(String occurCountFlag, int minDistance, int maxDistance) {
        return service.searchByKeyword(this.getToken(), this.getUid(), occurCountFlag, minDistance, maxDistance).a(responseAdapter(SearchListResult.class));
    }

    /**
     * Passes uid before token, the reverse of most methods here. The ApiService signature decides
     * which slot means which, so the order must be kept when editing.
     */
    public o.d_2<LesseeInfo> getLesseeInfo(String phoneNo) {
        return service.getLesseeInfo(this.getUid(), this.getToken(), phoneNo).a(responseAdapter(LesseeInfo.class));
    }

    /**
     * Same string conversion of coordinates as searchNearby, with start and pageSize added after
     * the credentials.
     */
    public o.d_2<BaseList<SearchListResult>> searchNearbyPage(Double latitude, Double longitude, int start, int pageSize) {
        return service.searchNearbyPage(latitude+"", longitude+"", getToken(), getUid(), start, pageSize)
                .a(responseAdapter(SearchListResult.class));
    }

    /**
     * orderId comes before the credentials in this service call.
     */
    public o.d_2<OrderNumber> getOrderNumber(String orderId) {
        return service.getOrderNumber(orderId, this.getToken(), this.getUid()).a(responseAdapter(OrderNumber.class));
    }

    /**
     * orderId plus a pageNo and pageSize pair, in that order after token and uid.
     */
    public o.d_2<PendingContractRootBean> getPendingContracts(String orderId, int pageNo, int pageSize) {
        return service.getPendingContracts(this.getToken(), this.getUid(), orderId, pageNo, pageSize).a(responseAdapter(PendingContractRootBean.class));
    }

    /**
     * biddingStatus and currentPage are ints forwarded as given. The two string filters are not
     * checked for null or empty here.
     */
    public o.d_2<TenderBaseListBean> getTenders(String equipmentClassName, String assetsModel, int biddingStatus, int currentPage) {
        return service.getTenders(this.getToken(), this.getUid(), equipmentClassName, assetsModel, biddingStatus, currentPage).a(responseAdapter(TenderBaseListBean.class));
    }

    /**
     * Single-id lookup in the usual token-first order.
     */
    public o.d_2<MiddleSignStatus> getMiddleSignStatus(String id) {
        return service.getMiddleSignStatus(this.getToken(), this.getUid(), id).a(responseAdapter(MiddleSignStatus.class));
    }

    /**
     * Paging pair forwarded unchanged.
     */
    public o.d_2<CollectionSettlementBean> getCollectionSettlements(int currentPage, int pageSize) {
        return service.getCollectionSettlements(this.getToken(), this.getUid(), currentPage, pageSize).a(responseAdapter(CollectionSettlementBean.class));
    }

    /**
     * No arguments besides credentials; getFileLinkByName returns the same FileLink type for a
     * given file name.
     */
    public o.d_2<FileLink> getFileLink() {
        return service.getFileLink(this.getToken(), this.getUid()).a(responseAdapter(FileLink.class));
    }

    /**
     * The argument order is assetOrgtId, uid, token. getMachineOwner uses the same order for a
     * different endpoint.
     */
    public o.d_2<MachineInfo> getMachineDetail(String assetOrgtId) {
        return service.getMachineDetail(assetOrgtId, this.getUid(), this.getToken()).a(responseAdapter(MachineInfo.class));
    }

    /**
     * The BaseList element type is AssetTransferListBean, as in getAssetTransferList, which adds
     * orgId and type.
     */
    public o.d_2<BaseList<AssetTransferListBean>> getAssetTransfers(String assetOrgtId) {
        return service.getAssetTransfers(this.getToken(), this.getUid(), assetOrgtId)
                .a(parameterizedAdapter(BaseList.class, AssetTransferListBean.class));
    }

    /**
     * Takes an orderId, unlike getAuthInfo, which sends only the credentials to another endpoint
     * with the same AuthInfo result.
     */
    public o.d_2<AuthInfo> getAuth(String orderId) {
        return service.getAuth(this.getToken(), this.getUid(), orderId).a(responseAdapter(AuthInfo.class));
    }

    /**
     * id, billStatus and currentPage follow the credentials in declared order.
     */
    public o.d_2<ReceivePaymentDataBean> getReceivePayments(String id, int billStatus, int currentPage) {
        return service.getReceivePayments(this.getToken(), this.getUid(), id, billStatus, currentPage).a(responseAdapter(ReceivePaymentDataBean.class));
    }

    /**
     * objOrgId forwarded after the credentials; getParamMachineDetail takes the same kind of id
     * for machine detail.
     */
    public o.d_2<ParamAssetDetailBean> getAssetDetail(String objOrgId) {
        return service.getAssetDetail(this.getToken(), this.getUid(), objOrgId).a(responseAdapter(ParamAssetDetailBean.class));
    }

    /**
     * No type argument; getTenderDetailByType adds an int type and returns TenderDetailBean
     * instead.
     */
    public o.d_2<MyTenderDetailBean> getTenderDetail(String biddingId) {
        return service.getTenderDetail(this.getToken(), this.getUid(), biddingId).a(responseAdapter(MyTenderDetailBean.class));
    }


    /**
     * trackIdList is forwarded as the List it is, with no copy or check here, so an empty list is
     * sent as is.
     */
    public o.d_2<TrackLoadingBean> updateTrackingList(String orderId, List<String> trackIdList) {
        return service.updateTrackingList(this.getToken(), this.getUid(), orderId, trackIdList)
                .a(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * Sends no token or uid. approvalStatus is a string here, while updateStatus sends it as an
     * int.
     */
    public o.d_2<Void> submitRecord(String trackId, String trackNo, String imgUrls, String approvalStatus) {
        return service.submitRecord(trackId, trackNo, imgUrls, approvalStatus)
                .a(responseAdapter(Void.class));
    }

    /**
     * id forwarded after the credentials; the element type is CollectionPlanBean.
     */
    public o.d_2<BaseList<CollectionPlanBean>> getCollectionPlans(String id) {
        return service.getCollectionPlans(this.getToken(), this.getUid(), id)
                .a(parameterizedAdapter(BaseList.class, CollectionPlanBean.class));
    }

    /**
     * Credentials only.
     */
    public o.d_2<ParamCountBean> getParamCount() {
        return service.getParamCount(this.getToken(), this.getUid()).a(responseAdapter(ParamCountBean.class));
    }

    /**
     * type is an extra int after biddingId. Compare getTenderDetail, which sends none and returns
     * MyTenderDetailBean.
     */
    public o.d_2<TenderDetailBean> getTenderDetailByType(String biddingId, int type) {
        return service.getTenderDetailByType(this.getToken(), this.getUid(), biddingId, type)
                .a(responseAdapter(TenderDetailBean.class));
    }

    /**
     * imgUrls is a single string, so any joining of several URLs is left to the caller.
     */
    public o.d_2<Void> updateDetail(String trackNo, String imgUrls) {
        return service.updateDetail(this.getToken(), this.getUid(), trackNo, imgUrls)
                .a(responseAdapter(Void.class));
    }

    /**
     * approvalStatus is an int here; submitRecord takes the same field name as a string.
     */
    public o.d_2<Void> updateStatus(String trackNo, int approvalStatus) {
        return service.updateStatus(this.getToken(), this.getUid(), trackNo, approvalStatus)
                .a(responseAdapter(Void.class));
    }

    /**
     * orderId forwarded after the credentials.
     */
    public o.d_2<ContractOrProtocol> getContract(String orderId) {
        return service.getContract(this.getToken(), this.getUid(), orderId)
                .a(responseAdapter(ContractOrProtocol.class));
    }

    /**
     * The two filter lists go through untouched after assetCode. getAssetOutListByList takes a
     * list of codes instead of one code and has no location list.
     */
    public o.d_2<ParamAssetOutBaseBean> getAssetOutList(String assetCode,
                                                               List<String> assetTypeList,
                                                               List<String> locationCodeList,
                                                               String currentOrgId,
                                                               int searchType,
                                                               int pageNumber) {
        return service.getAssetOutList(this.getToken(), this.getUid(), assetCode, assetTypeList, locationCodeList, currentOrgId, searchType, pageNumber)
                .a(responseAdapter(ParamAssetOutBaseBean.class));
    }

    /**
     * type, bidBidStatus and pageNumber keep their declared order.
     */
    public o.d_2<TenderBaseListBean> getTenderPage(int type, int bidBidStatus, int pageNumber) {
        return service.getTenderPage(this.getToken(), this.getUid(), type, bidBidStatus, pageNumber)
                .a(responseAdapter(TenderBaseListBean.class));
    }

    /**
     * The token parameter is a separate value sent right after msgId. The session token and uid
     * are still appended, so the request carries both tokens.
     */
    public o.d_2<Void> updateRecord(int msgId, String token) {
        return service.updateRecord(msgId, token, this.getToken(), this.getUid())
                .a(responseAdapter(Void.class));
    }

    /**
     * Page number and size arrive as strings, and a constant 1 is appended as the last service
     * argument on every call.
     */
    public o.d_2<Comments> getComments(String orderId, String pageNo, String pageSize) {
        return service.getComments(this.getToken(), this.getUid(), orderId, pageNo, pageSize, 1).a(responseAdapter(Comments.class));
    }

    /**
     * id forwarded after the credentials.
     */
    public o.d_2<ContractContentBean> getContractContent(String id) {
        return service.getContractContent(this.getToken(), this.getUid(), id)
                .a(responseAdapter(ContractContentBean.class));
    }

    /**
     * Same argument shape as getAssetDetail, with a different endpoint and result type.
     */
    public o.d_2<ParamMachineDetailBean> getParamMachineDetail(String objOrgId) {
        return service.getParamMachineDetail(this.getToken(), this.getUid(), objOrgId).a(responseAdapter(ParamMachineDetailBean.class));
    }

    /**
     * One of several popup-select calls (List, All, Page, Third, Fourth, Fifth, Sixth) that all
     * return BaseList of PopupSelectInfoBean. Only getPopupSelectPage takes paging arguments.
     */
    public o.d_2<BaseList<PopupSelectInfoBean>> getPopupSelectList() {
        return service.getPopupSelectList(this.getToken(), this.getUid())
                .a(parameterizedAdapter(BaseList.class, PopupSelectInfoBean.class));
    }

    /**
     * taskBillId is the only value besides the credentials.
     */
    public o.d_2<Void> deleteItem(String taskBillId) {
        return service.deleteItem(this.getToken(), this.getUid(), taskBillId)
                .a(responseAdapter(Void.class));
    }

    /**
     * All five values, including hmac, are forwarded exactly as given; nothing is computed or
     * validated in this method.
     */
    public o.d_2<Void> submitFiveFields(String deliverAttach, String faultyCode, String forkliftCode, String hmac, String taskBillId) {
        return service.submitFiveFields(this.getToken(), this.getUid(), deliverAttach, faultyCode, forkliftCode, hmac, taskBillId)
                .a(responseAdapter(Void.class));
    }

    /**
     * orderId forwarded; the element type is ContractCorrelationContractBean.
     */
    public o.d_2<BaseList<ContractCorrelationContractBean>> getCorrelatedContracts(String orderId) {
        return service.getCorrelatedContracts(this.getToken(), this.getUid(), orderId)
                .a(parameterizedAdapter(BaseList.class, ContractCorrelationContractBean.class));
    }

    /**
     * searchType and pageNumber are ints after the two strings.
     */
    public o.d_2<ParamMachineOutBaseBean> getMachineOutList(String assetCode, String currentOrgId, int searchType, int pageNumber) {
        return service.getMachineOutList(this.getToken(), this.getUid(), assetCode, currentOrgId, searchType, pageNumber).a(responseAdapter(ParamMachineOutBaseBean.class));
    }

    /**
     * trackCARE fills the third field slot. trackLoadingByFieldsAlt puts trackSTRI in that
     * position and calls a different endpoint.
     */
    public o.d_2<TrackLoadingBean> trackLoadingByFields(String trackSERV, String trackSPAC, String trackCARE, String trackDetailId) {
        return service.trackLoadingByFields(this.getToken(), this.getUid(), trackSERV, trackSPAC, trackCARE, trackDetailId)
                .a(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * uid precedes token. The commonProblems array goes through as is, so a null array reaches the
     * service unchanged.
     */
    public o.d_2<Void> submitArray(String equipmentClassId, String[] commonProblems) {
        return service.submitArray(this.getUid(), this.getToken(), equipmentClassId, commonProblems).a(responseAdapter(Void.class));
    }

    /**
     * orderId forwarded; the element type is ContractCorrelationMachineBean.
     */
    public o.d_2<BaseList<ContractCorrelationMachineBean>> getCorrelatedMachines(String orderId) {
        return service.getCorrelatedMachines(this.getToken(), this.getUid(), orderId).a(parameterizedAdapter(BaseList.class, ContractCorrelationMachineBean.class));
    }

    /**
     * Takes a list of asset codes, where getAssetOutList takes one code plus a location list.
     */
    public o.d_2<ParamAssetOutBaseBean> getAssetOutListByList(List<String> assetCodeList,
                                                                     List<String> assetTypeList,
                                                                     String currentOrgId,
                                                                     int searchType,
                                                                     int pageNumber) {
        return service.getAssetOutListByList(this.getToken(), this.getUid(), assetCodeList, assetTypeList, currentOrgId, searchType, pageNumber)
                .a(responseAdapter(ParamAssetOutBaseBean.class));
    }

    /**
     * Same BaseList<AssetTransferListBean> result as getAssetTransfers, with orgId and an int type
     * added.
     */
    public o.d_2<BaseList<AssetTransferListBean>> getAssetTransferList(String objOrgId, String orgId, int type) {
        return service.getAssetTransferList(this.getToken(), this.getUid(), objOrgId, orgId, type)
                .a(parameterizedAdapter(BaseList.class, AssetTransferListBean.class));
    }

    /**
     * Sends only the id, with no credentials.
     */
    public o.d_2<BaseStatusBean> checkStatus(String id) {
        return service.checkStatus(id).a(responseAdapter(BaseStatusBean.class));
    }

    /**
     * objectId forwarded after the credentials.
     */
    public o.d_2<Void> submitString(String objectId) {
        return service.submitString(this.getToken(), this.getUid(), objectId).a(responseAdapter(Void.class));
    }

    /**
     * Credentials only, with no paging.
     */
    public o.d_2<BaseList<PopupSelectInfoBean>> getPopupSelectAll() {
        return service.getPopupSelectAll(this.getToken(), this.getUid())
                .a(parameterizedAdapter(BaseList.class, PopupSelectInfoBean.class));
    }

    /**
     * id forwarded after the credentials.
     */
    public o.d_2<ParentOrderDetail> getParentOrder(String id) {
        return service.getParentOrder(this.getToken(), this.getUid(), id)
                .a(responseAdapter(ParentOrderDetail.class));
    }

    /**
     * The element type is TransferOperatorHistoryBean.
     */
    public o.d_2<BaseList<TransferOperatorHistoryBean>> getTransferHistory(String id) {
        return service.getTransferHistory(this.getToken(), this.getUid(), id)
                .a(parameterizedAdapter(BaseList.class, TransferOperatorHistoryBean.class));
    }

    /**
     * Same shape as trackLoadingByFields with trackSTRI in the third field slot.
     */
    public o.d_2<TrackLoadingBean> trackLoadingByFieldsAlt(String trackSERV,
                                                                String trackSPAC,
                                                                String trackSTRI,
                                                                String trackDetailId) {
        return service.trackLoadingByFieldsAlt(this.getToken(), this.getUid(), trackSERV, trackSPAC, trackSTRI, trackDetailId)
                .a(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * uid before token, then objectId.
     */
    public o.d_2<Void> submitDelete(String objectId) {
        return service.submitDelete(this.getUid(), this.getToken(), objectId).a(responseAdapter(Void.class));
    }

    /**
     * id forwarded after the credentials.
     */
    public o.d_2<DailyReportDetailBean> getDailyReportDetail(String id) {
        return service.getDailyReportDetail(this.getToken(), this.getUid(), id).a(responseAdapter(DailyReportDetailBean.class));
    }

    /**
     * The pending-contract queries differ mostly in argument order. Here pageNo and pageSize come
     * before overdueFlag, getPendingContractsByParams puts them after it, and
     * getPendingContractsAlt sends the max date before the min date.
     */
    public o.d_2<PendingContractRootBean> getPendingContractsByDate(String searchKey, String minPendingDate, String maxPendingDate, int pageNo, int pageSize, int overdueFlag) {
        return service.getPendingContractsByDate(this.getToken(), this.getUid(), searchKey, minPendingDate, maxPendingDate, pageNo, pageSize, overdueFlag).a(responseAdapter(PendingContractRootBean.class));
    }

    /**
     * The result type is the nested AssetTransferListBean.Unit.
     */
    public o.d_2<AssetTransferListBean.Unit> getAssetUnit(String orderId) {
        return service.getAssetUnit(this.getToken(), this.getUid(), orderId).a(responseAdapter(AssetTransferListBean.Unit.class));
    }

    /**
     * The service receives uid, token, then taskBillId ahead of deliverAttach and faultyCode,
     * which differs from this method's parameter order. trackResult is last in both.
     */
    public o.d_2<Void> updateFourFields(String deliverAttach, String faultyCode, String taskBillId, String trackResult) {
        return service.updateFourFields(this.getUid(), this.getToken(), taskBillId, deliverAttach, faultyCode, trackResult)
                .a(responseAdapter(Void.class));
    }

    /**
     * Order is uid, taskBillId, token, with the id placed between the two credentials.
     */
    public o.d_2<Void> cancelItem(String taskBillId) {
        return service.cancelItem(this.getUid(), taskBillId, this.getToken()).a(responseAdapter(Void.class));
    }

    /**
     * id forwarded after the credentials.
     */
    public o.d_2<DemandDetailBean> getDemandDetail(String id) {
        return service.getDemandDetail(this.getToken(), this.getUid(), id)
                .a(responseAdapter(DemandDetailBean.class));
    }

    /**
     * uid before token, then priceOrderNo.
     */
    public o.d_2<PriceOrderDetailBean> getPriceOrderDetail(String priceOrderNo) {
        return service.getPriceOrderDetail(this.getUid(), this.getToken(), priceOrderNo)
                .a(responseAdapter(PriceOrderDetailBean.class));
    }

    /**
     * The only popup-select call that takes a page number and size.
     */
    public o.d_2<BaseList<PopupSelectInfoBean>> getPopupSelectPage(int pageNo, int pageSize) {
        return service.getPopupSelectPage(this.getToken(), this.getUid(), pageNo, pageSize)
                .a(parameterizedAdapter(BaseList.class, PopupSelectInfoBean.class));
    }

    /**
     * mainTrackId and subTrackId are ints; the other five are strings forwarded in declared order.
     */
    public o.d_2<Void> submitMultiFields(String faultyCode, String forkliftCode, int mainTrackId, String remark, int subTrackId, String trackDetailId, String trackMemo) {
        return service.submitMultiFields(this.getToken(), this.getUid(), faultyCode, forkliftCode, mainTrackId, remark, subTrackId, trackDetailId, trackMemo)
                .a(responseAdapter(Void.class));
    }

    /**
     * errProblemIds is one string, so joining several ids is left to the caller.
     */
    public o.d_2<Void> submitSimple(String errProblemIds) {
        return service.submitSimple(this.getToken(), this.getUid(), errProblemIds).a(responseAdapter(Void.class));
    }

    /**
     * demandStatus and pageNumber follow the credentials.
     */
    public o.d_2<DemandBaseListBean> getDemandPage(int demandStatus, int pageNumber) {
        return service.getDemandPage(this.getToken(), this.getUid(), demandStatus, pageNumber)
                .a(responseAdapter(DemandBaseListBean.class));
    }

    /**
     * uid before token, then quoteBillStatus and pageNumber.
     */
    public o.d_2<ConsultingPriceListBean> getConsultingPrices(int quoteBillStatus, int pageNumber) {
        return service.getConsultingPrices(this.getUid(), this.getToken(), quoteBillStatus, pageNumber)
                .a(responseAdapter(ConsultingPriceListBean.class));
    }

    /**
     * transferType is an int after the two id strings.
     */
    public o.d_2<AssetTransfersDetailBean> getAssetTransfersDetail(String assetOrgtId, String transferOrgId, int transferType) {
        return service.getAssetTransfersDetail(this.getToken(), this.getUid(), assetOrgtId, transferOrgId, transferType)
                .a(responseAdapter(AssetTransfersDetailBean.class));
    }

    /**
     * Twelve values go to the service in their declared order after token and uid. openScope is a
     * boxed Integer and may be null, and contactData is an array.
     */
    public o.d_2<Circle> createCircle(Integer openScope, String classId, String[] contactData, String chargerMobile, String contactPerson, String content, String countyCode, String higherOrgId, String resourceLinks, String resourceSize, String status, String title) {
        return service.createCircle(this.getToken(), this.getUid(), openScope, classId, contactData, chargerMobile, contactPerson, content, countyCode, higherOrgId, resourceLinks, resourceSize, status, title).a(responseAdapter(Circle.class));
    }

    /**
     * orderSettleInfoId comes before the credentials.
     */
    public o.d_2<Void> submitOrderSettleInfo(String orderSettleInfoId) {
        return service.submitOrderSettleInfo(orderSettleInfoId, this.getToken(), this.getUid()).a(responseAdapter(Void.class));
    }

    /**
     * Appends the Android release string from Build.VERSION.RELEASE, such as "13", after the
     * credentials.
     */
    public o.d_2<AttendanceDeviceBean> getAttendanceDevice() {
        return service.getAttendanceDevice(this.getToken(), this.getUid(), Build.VERSION.RELEASE)
                .a(responseAdapter(AttendanceDeviceBean.class));
    }

    /**
     * userId is sent alongside the session uid, in uid-first order.
     */
    public o.d_2<PrivacyInfo> getPrivacyInfo(String userId) {
        return service.getPrivacyInfo(this.getUid(), this.getToken(), userId).a(responseAdapter(PrivacyInfo.class));
    }

    /**
     * Sends a single empty string and no credentials. getHomePage, getUpload and getStrings follow
     * the same pattern.
     */
    public o.d_2<BaseList<TransportSupplierListBean>> getTransportSuppliers() {
        return service.getTransportSuppliers("").a(parameterizedAdapter(BaseList.class, TransportSupplierListBean.class));
    }
    /**
     * The service receives residualOil before delayReason, the reverse of this signature. The swap
     * happens only in this call, so callers use the order declared here.
     */
    public o.d_2<Void> submitCommon(String trackId, String assetCode, long equipmentRentId, String trackDetailId, String trackType, List<String> delayReason, List<String> residualOil) {
        return service.submitCommon(this.getToken(), this.getUid(), trackId, assetCode, equipmentRentId, trackDetailId, trackType, residualOil, delayReason).a(responseAdapter(Void.class));
    }

    /**
     * objectId forwarded after the credentials.
     */
    public o.d_2<Void> deleteCircleReply(String objectId) {
        return service.deleteCircleReply(this.getToken(), this.getUid(), objectId).a(responseAdapter(Void.class));
    }

    /**
     * Credentials only.
     */
    public o.d_2<DeviceVerifyStatus> getDeviceVerifyStatus() {
        return service.getDeviceVerifyStatus(this.getToken(), this.getUid()).a(responseAdapter(DeviceVerifyStatus.class));
    }

    /**
     * uid before token; isHcus is an int forwarded after phoneNo.
     */
    public o.d_2<PrivacyInfo> getPrivacyInfoByType(String phoneNo, int isHcus) {
        return service.getPrivacyInfoByType(this.getUid(), this.getToken(), phoneNo, isHcus).a(responseAdapter(PrivacyInfo.class));
    }

    /**
     * countyCode and a paging pair follow the credentials.
     */
    public o.d_2<TruckBaseBean> getTruckBase(String countyCode, int currentPage, int pageSize) {
        return service.getTruckBase(this.getToken(), this.getUid(), countyCode, currentPage, pageSize).a(responseAdapter(TruckBaseBean.class));
    }

    /**
     * Writes the current token and uid into the caller's bean before sending. Any earlier values
     * there are overwritten, and the caller's object keeps the new ones afterwards.
     */
    public o.d_2<TrackLoadingBean> submitAssetTransfer(AssetTransfersDetailBean transfersDetailBean) {
        transfersDetailBean.setToken(getToken());
        transfersDetailBean.setUid(getUid());
        return service.submitAssetTransfer(transfersDetailBean).a(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * Order is uid, taskBillId, token, the same as cancelItem.
     */
    public o.d_2<Void> submitTaskBill(String taskBillId) {
        return service.submitTaskBill(this.getUid(), taskBillId, this.getToken()).a(responseAdapter(Void.class));
    }

    /**
     * Adds credentials only when isLoggedIn is true. A logged-out call sends the map with whatever
     * token or uid entries the caller put there, if any. The caller's map is modified, so it must
     * accept put.
     */
    public o.d_2<MachineInfo> getMachineInfoByMap(Map<String, Object> params) {
        if (isLoggedIn()) {
            params.put("token", this.getToken());
            params.put("uid", this.getUid());
        }
        return service.getMachineInfoByMap(params).a(responseAdapter(MachineInfo.class));
    }

    /**
     * overdueFlag sits before pageNo and pageSize here.
     */
    public o.d_2<PendingContractRootBean> getPendingContractsByParams(String searchKey, String minPendingDate, String maxPendingDate, int overdueFlag, int pageNo, int pageSize) {
        return service.getPendingContractsByParams(this.getToken(), this.getUid(), searchKey, minPendingDate, maxPendingDate, overdueFlag, pageNo, pageSize).a(responseAdapter(PendingContractRootBean.class));
    }

    /**
     * Collects telephony, Wi-Fi and Build identifiers and sends them in one report. The annotation
     * only silences lint warnings, so without the needed permission the telephony reads can throw,
     * which the try block absorbs.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public o.d_2<HttpResponse> getDeviceInfo() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Taken from the application context. A null manager leaves connectionInfo null and so
        // sends an empty MAC.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo connectionInfo = wm != null ? wm.getConnectionInfo() : null;
        String deviceId = "", subscriberId = "", simSerialNumber = "", phoneNumber = "";
        if (telephonyManager != null) {
            // Identifiers that cannot be read are sent empty
            try {
                // The reads run in sequence. If getSubscriberId throws, deviceId keeps the value
                // already read, while subscriberId, simSerialNumber and phoneNumber stay at "".
                // Only the SIM serial and line number are normalised; deviceId and subscriberId
                // take whatever the manager returns.
                deviceId = telephonyManager.getDeviceId();
                subscriberId = telephonyManager.getSubscriberId();
                String simSerial = telephonyManager.getSimSerialNumber();
                String line1Number = telephonyManager.getLine1Number();
                simSerialNumber = TextUtils.isEmpty(simSerial) ? "" : simSerial;
                phoneNumber = TextUtils.isEmpty(line1Number) ? "" : line1Number;
            } catch (Exception ignored) {}
        }
        // A null connectionInfo gives ""; otherwise the manager's value is sent as returned.
        String macAddress = connectionInfo != null ? connectionInfo.getMacAddress() : "";
        // Read outside the try block, so an exception here is not absorbed by it.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Despite the name, appId is the current time in milliseconds, so each report carries a
        // different value.
        long appId = System.currentTimeMillis();
        // The constant 1 goes first and an empty string sits between HARDWARE and DEVICE.
        // Build.HOST appears twice in the list. The result uses classAdapter with HttpResponse.
        return service.reportDeviceInfo(1, androidId, deviceId, subscriberId, simSerialNumber, phoneNumber, Build.SERIAL, macAddress, Build.BOARD, Build.BRAND, Build.MODEL, Build.BOOTLOADER, Build.FINGERPRINT, Build.HARDWARE, "", Build.DEVICE, Build.DISPLAY, Build.ID, Build.HOST, Build.PRODUCT, Build.HOST, Build.MANUFACTURER, Build.USER, appId).a(classAdapter(HttpResponse.class));
    }

    /**
     * Same in-place credential write as submitAssetTransfer, sent to a different endpoint.
     */
    public o.d_2<TrackLoadingBean> submitAssetTransferAlt(AssetTransfersDetailBean transfersDetailBean) {
        transfersDetailBean.setToken(getToken());
        transfersDetailBean.setUid(getUid());
        return service.submitAssetTransferAlt(transfersDetailBean).a(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * AFTR is forwarded as the fourth argument, after orderId.
     */
    public o.d_2<TrackLoadingBean> trackLoadingPair(String orderId, String AFTR) {
        return service.trackLoadingPair(this.getToken(),this.getUid(), orderId, AFTR).a(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * Same argument order as getMachineDetail: assetOrgtId, uid, token.
     */
    public o.d_2<MachineInfo> getMachineOwner(String assetOrgtId) {
        return service.getMachineOwner(assetOrgtId, this.getUid(), this.getToken())
                .a(responseAdapter(MachineInfo.class));
    }

    /**
     * id forwarded; the element type is ProjectContractListBean.
     */
    public o.d_2<BaseList<ProjectContractListBean>> getProjectContracts(String id) {
        return service.getProjectContracts(this.getToken(), this.getUid(), id)
                .a(parameterizedAdapter(BaseList.class, ProjectContractListBean.class));
    }

    /**
     * The service gets trackTime first and deliverAttach last, so this signature's first parameter
     * ends up in the final slot.
     */
    public o.d_2<Void> submitSixFields(String deliverAttach, String trackTime, String faultyCode, String forkliftCode, String trackResult, String trackDetailId) {
        return service.submitSixFields(this.getToken(),this.getUid(),trackTime,faultyCode,forkliftCode,trackResult, trackDetailId, deliverAttach)
                .a(responseAdapter(Void.class));
    }

    /**
     * uid before token, then id.
     */
    public o.d_2<Void> submitById(String id) {
        return service.submitById(getUid(), getToken(), id).a(responseAdapter(Void.class));
    }

    /**
     * Credentials only.
     */
    public o.d_2<FinanceInfo> getFinanceInfo() {
        return service.getFinanceInfo(getToken(), getUid()).a(responseAdapter(FinanceInfo.class));
    }

    /**
     * id forwarded after the credentials.
     */
    public o.d_2<ProjectDetailInfo> getProjectDetail(String id) {
        return service.getProjectDetail(this.getToken(), this.getUid(), id).a(responseAdapter(ProjectDetailInfo.class));
    }

    /**
     * objectId forwarded after the credentials.
     */
    public o.d_2<Void> submitObject(String objectId) {
        return service.submitObject(this.getToken(), this.getUid(), objectId)
                .a(responseAdapter(Void.class));
    }

    /**
     * Single trackId after the credentials.
     */
    public o.d_2<TrackLoadingBean> trackLoadingByTrackId(String trackId) {
        return service.trackLoadingByTrackId(this.getToken(), this.getUid(), trackId).a(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * Credentials only.
     */
    public o.d_2<HkTokenBean> getHkToken() {
        return service.getHkToken(this.getToken(), this.getUid()).a(responseAdapter(HkTokenBean.class));
    }

    /**
     * The element type is ProjectLedgerBean.
     */
    public o.d_2<BaseList<ProjectLedgerBean>> getProjectLedgers() {
        return service.getProjectLedgers(this.getToken(), this.getUid())
                .a(parameterizedAdapter(BaseList.class, ProjectLedgerBean.class));
    }

    /**
     * The service order is uid then token. getUserInfoByName calls the same service method with
     * values supplied by the caller.
     */
    public o.d_2<UserInfo> getUserInfo() {
        return service.getUserInfo(getUid(), getToken()).a(responseAdapter(UserInfo.class));
    }

    /**
     * Wraps the list with the session uid and token in a new InvoiceSubmitBean, so the request
     * body is that bean rather than separate fields. The caller's list is passed in, not copied
     * here.
     */
    public o.d_2<InvoiceSubmitSuccessBean> submitInvoice(List<InvoiceRecognitionSuccessBean> dataList) {
        InvoiceSubmitBean data = new InvoiceSubmitBean(dataList,getUid(),getToken());
        return service.submitInvoice(data).a(responseAdapter(InvoiceSubmitSuccessBean.class));
    }

    /**
     * id is a string and orderId a long; both go through unchanged with the approval list.
     */
    public o.d_2<Void> submitWithList(String id, long orderId, List<String> approvalList) {
        return service.submitWithList(getToken(), getUid(), id, orderId, approvalList).a(responseAdapter(Void.class));
    }

    /**
     * Times are turned into strings by concatenation, so a beginTime of 1000 becomes "1000". type
     * is sent before the credentials.
     */
    public o.d_2<BaseList<MachineHistory>> getMachineHistory(String type, long beginTime, long endTime) {
        return service.getMachineHistory(type, this.getToken(),this.getUid(),beginTime+"",endTime+"")
                .a(parameterizedAdapter(BaseList.class, MachineHistory.class));
    }

    /**
     * id and a paging pair follow the credentials.
     */
    public o.d_2<ProjectManagerBean> getProjectManager(String id, int pageNo, int pageSize) {
        return service.getProjectManager(this.getToken(), this.getUid(), id, pageNo, pageSize)
                .a(responseAdapter(ProjectManagerBean.class));
    }
    //自定义用户id，查询用户信息
    public o.d_2<UserInfo> getUserInfoByName(String uid, String token) {
        // Neither value comes from UserSession, so this works with any uid and token pair the
        // caller holds, regardless of the current login.
        return service.getUserInfo(uid, token).a(responseAdapter(UserInfo.class));
    }

    /**
     * statisticsList is a list and serv a single string, both after the credentials.
     */
    public o.d_2<TrackLoadingBean> trackLoadingList(List<String> statisticsList, String serv) {
        return service.trackLoadingList(this.getToken(),this.getUid(), statisticsList, serv)
                .a(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * stageDeliveryRatio is a string and id a long. submitArrayJson sends a ratio of the same name
     * with a JSONArray.
     */
    public o.d_2<Void> submitStageDelivery(String stageDeliveryRatio, long id, List<String> attachUrl) {
        return service.submitStageDelivery(this.getToken(), this.getUid(), stageDeliveryRatio, id, attachUrl).a(responseAdapter(Void.class));
    }

    /**
     * Sends one empty string and no credentials.
     */
    public o.d_2<HomePageBean> getHomePage() {
        return service.getHomePage("").a(responseAdapter(HomePageBean.class));
    }

    /**
     * The element type is ProjectMachineListBean.
     */
    public o.d_2<BaseList<ProjectMachineListBean>> getProjectMachines(String id) {
        return service.getProjectMachines(this.getToken(), this.getUid(), id)
                .a(parameterizedAdapter(BaseList.class, ProjectMachineListBean.class));
    }

    /**
     * No credentials, just the paging pair.
     */
    public o.d_2<WindPowerListBean> getWindPowerList(int pageNo, int pageSize) {
        return service.getWindPowerList(pageNo,pageSize).a(responseAdapter(WindPowerListBean.class));
    }

    /**
     * The four lists go to the service in the given order; their lengths are not compared here.
     */
    public o.d_2<Void> submitDeliveryRoads(String projectId, List<String> deliveryPeriodStartList, List<String> deliveryPeriodEndList, List<String> deliveryRoadAddressList, List<String> deliveryRoadNameList) {
        return service.submitDeliveryRoads(this.getToken(), this.getUid(), projectId, deliveryPeriodStartList, deliveryPeriodEndList, deliveryRoadAddressList, deliveryRoadNameList).a(responseAdapter(Void.class));
    }

    /**
     * operateType and the id list follow the credentials.
     */
    public o.d_2<Void> submitDeliveryRoadOperation(String operateType, List<String> deliveryRoadAddressIds) {
        return service.submitDeliveryRoadOperation(this.getToken(), this.getUid(), operateType, deliveryRoadAddressIds).a(responseAdapter(Void.class));
    }

    /**
     * Empty string argument, no credentials; the result type is UpLoadBean, as in uploadFile.
     */
    public o.d_2<UpLoadBean> getUpload() {
        return service.getUpload("").a(responseAdapter(UpLoadBean.class));
    }

    /**
     * Credentials only; getOrderProjectsAlt returns the same type from another endpoint.
     */
    public o.d_2<BaseList<OrderProjectInfoBean>> getOrderProjects() {
        return service.getOrderProjects(this.getToken(), this.getUid())
                .a(parameterizedAdapter(BaseList.class, OrderProjectInfoBean.class));
    }

    /**
     * Uses classAdapter, as getBaseStatus does.
     */
    public o.d_2<BaseStatusBean> getBaseStatusAlt() {
        return service.getBaseStatusAlt(this.getToken(), this.getUid()).a(classAdapter(BaseStatusBean.class));
    }

    /**
     * Same pattern as submitAssetTransfer but with a MiddleTransferDetailBean, which is changed in
     * place.
     */
    public o.d_2<TrackLoadingBean> submitMiddleTransfer(MiddleTransferDetailBean transfersDetailBean) {
        transfersDetailBean.setToken(getToken());
        transfersDetailBean.setUid(getUid());
        return service.submitMiddleTransfer(transfersDetailBean).a(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * All eight values, including actualWeight and isBlendLoad, are strings.
     * trackLoadingWithWeight sends weight and blend load as Double and Integer.
     */
    public o.d_2<TrackLoadingBean> trackLoadingEight(String trackId, String trackTime, String deliverAttach, String faultyCode, String forkliftCode, String actualWeight, String isBlendLoad, String trackResult) {
        return service.trackLoadingEight(this.getToken(),this.getUid(),trackId, trackTime, deliverAttach, faultyCode,forkliftCode,actualWeight, isBlendLoad, trackResult)
                .a(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * id forwarded after the credentials.
     */
    public o.d_2<ProjectMachineAndContractNumber> getProjectMachineAndContracts(String id) {
        return service.getProjectMachineAndContracts(this.getToken(), this.getUid(), id).a(responseAdapter(ProjectMachineAndContractNumber.class));
    }

    /**
     * getToken already returns "" when the uid is empty, so this amounts to both stored values
     * being non-empty. It is protected, and getMachineInfoByMap is its only caller in this class.
     */
    protected boolean isLoggedIn() {
        String token = this.getToken();
        String uid = this.getUid();
        return !TextUtils.isEmpty(token) && !TextUtils.isEmpty(uid);
    }

    /**
     * resultCode is a boxed Double and may be null; the result uses classAdapter.
     */
    public o.d_2<BaseStatusBean> getBaseStatusWithValue(String equipmentClassName, Double resultCode, String iphone, String uloc, String playerId, String equipmentClassId) {
        return service.getBaseStatusWithValue(this.getToken(), this.getUid(), equipmentClassName, resultCode, iphone, uloc, playerId, equipmentClassId).a(classAdapter(BaseStatusBean.class));
    }

    /**
     * Adds uid and token to the caller's map, replacing any entries with those keys, then sends
     * the map. The caller sees the added keys afterwards.
     */
    public o.d_2<Void> submitParams(HashMap<String, Object> params) {
        params.put("uid",this.getUid());
        params.put("token",this.getToken());
        return service.submitParams(params).a(responseAdapter(Void.class));
    }

    /**
     * Same result type as getOrderProjects, from a different endpoint.
     */
    public o.d_2<BaseList<OrderProjectInfoBean>> getOrderProjectsAlt() {
        return service.getOrderProjectsAlt(this.getToken(), this.getUid()).a(parameterizedAdapter(BaseList.class, OrderProjectInfoBean.class));
    }

    /**
     * The three strings follow the credentials in declared order.
     */
    public o.d_2<BaseList<ProjectOutMachineBean>> getProjectOutMachines(String projectName, String equipmentModel, String projectId) {
        return service.getProjectOutMachines(this.getToken(), this.getUid(), projectName, equipmentModel, projectId)
                .a(parameterizedAdapter(BaseList.class, ProjectOutMachineBean.class));
    }

    /**
     * Shortcut for getRegisterStateByType with type 1; no credentials are sent.
     */
    public o.d_2<RegisterState> getRegisterState(String phone) {
        return getRegisterStateByType(phone,1);
    }

    /**
     * Packs token, uid, action and the caller's map into a new EventExecuteBean and sends that
     * bean as the request. The map itself is not modified here.
     */
    public o.d_2<Void> executeEvent(int action, Map<String, Object> map) {
        EventExecuteBean eventExecuteBean = new EventExecuteBean();
        eventExecuteBean.setToken(this.getToken());
        eventExecuteBean.setUid(this.getUid());
        eventExecuteBean.setAction(action);
        eventExecuteBean.setParams(map);
        return service.executeEvent(eventExecuteBean).a(responseAdapter(Void.class));
    }


    /**
     * trackId, trackTime, serv and trackDetailId keep their declared order.
     */
    public o.d_2<TrackLoadingBean> trackLoadingFour(String trackId, String trackTime, String serv, String trackDetailId) {
        return service.trackLoadingFour(this.getToken(),this.getUid(),trackId,trackTime,serv,trackDetailId).a(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * checkStatus is an int after leaseOrderNo.
     */
    public o.d_2<BaseList<InventoryListBean>> getInventoryList(String leaseOrderNo, int checkStatus) {
        return service.getInventoryList(this.getToken(),this.getUid(), leaseOrderNo, checkStatus)
                .a(parameterizedAdapter(BaseList.class, InventoryListBean.class));
    }

    /**
     * The element type is ProjectSettlementListBean.
     */
    public o.d_2<BaseList<ProjectSettlementListBean>> getProjectSettlements(String id) {
        return service.getProjectSettlements(this.getToken(), this.getUid(), id)
                .a(parameterizedAdapter(BaseList.class, ProjectSettlementListBean.class));
    }

    /**
     * phone and type are the only values sent.
     */
    public o.d_2<RegisterState> getRegisterStateByType(String phone, int type) {
        return service.getRegisterState(phone,type).a(responseAdapter(RegisterState.class));
    }

    /**
     * id comes before token and uid.
     */
    public o.d_2<Void> submitWithId(String id) {
        return service.submitWithId(id, this.getToken(), this.getUid()).a(responseAdapter(Void.class));
    }

    /**
     * The element type is Long, passed to parameterizedAdapter in the same way as bean types.
     */
    public o.d_2<BaseList<Long>> getLongList(long lastTime, int refreshMode) {
        return service.getLongList(this.getToken(),this.getUid(),lastTime,refreshMode)
                .a(parameterizedAdapter(BaseList.class, Long.class));
    }

    /**
     * The asset id list follows leaseOrderNo and shortId.
     */
    public o.d_2<BaseList<InventoryCheckAssetBean>> getInventoryCheckAssets(String leaseOrderNo, String shortId, List<String> assetOrgtIds) {
        return service.getInventoryCheckAssets(this.getToken(),this.getUid(), leaseOrderNo, shortId, assetOrgtIds)
                .a(parameterizedAdapter(BaseList.class, InventoryCheckAssetBean.class));
    }

    /**
     * signTime is a long sent as given; getAttendanceAlt sends only credentials to another
     * endpoint.
     */
    public o.d_2<AttendanceBean> getAttendance(long signTime) {
        return service.getAttendance(this.getToken(),this.getUid(),signTime).a(responseAdapter(AttendanceBean.class));
    }

    /**
     * faultyReason takes the third field slot after trackId and trackTime.
     */
    public o.d_2<TrackLoadingBean> trackLoadingWithFaultyReason(String trackId, String trackTime, String faultyReason, String trackDetailId) {
        return service.trackLoadingWithFaultyReason(this.getToken(),this.getUid(),trackId,trackTime,faultyReason,trackDetailId)
                .a(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * The service order is lookingForMsg, imgUrls, trackId, swTaskId, lookingForClass, then token
     * and uid. imgUrls moves ahead of trackId compared with this signature.
     */
    public o.d_2<Void> submitLookingFor(String lookingForMsg, String trackId, String swTaskId, String[] imgUrls, String[] lookingForClass) {
        return service.submitLookingFor(lookingForMsg,imgUrls, trackId,swTaskId, lookingForClass, this.getToken(), this.getUid()).a(responseAdapter(Void.class));
    }

    /**
     * Credentials only.
     */
    public o.d_2<BaseList<TransferAddressBean>> getTransferAddresses() {
        return service.getTransferAddresses(this.getToken(), this.getUid()).a(parameterizedAdapter(BaseList.class, TransferAddressBean.class));
    }

    /**
     * invoiceRecordId forwarded after the credentials.
     */
    public o.d_2<InvoiceDetailBean> getInvoiceDetail(String invoiceRecordId) {
        return service.getInvoiceDetail(this.getToken(), this.getUid(), invoiceRecordId).a(responseAdapter(InvoiceDetailBean.class));
    }

    /**
     * Credentials only, unlike getAttendance.
     */
    public o.d_2<AttendanceBean> getAttendanceAlt() {
        return service.getAttendanceAlt(this.getToken(), this.getUid()).a(responseAdapter(AttendanceBean.class));
    }

    /**
     * uid before token; testFlag is a string here.
     */
    public o.d_2<BecomeBusinessBean> getBecomeBusiness(String countyCode, String testFlag) {
        return service.getBecomeBusiness(this.getUid(), this.getToken(), countyCode, testFlag).a(responseAdapter(BecomeBusinessBean.class));
    }

    /**
     * forwardPrice is a boxed Long and may be null. The twelve values follow uid and token in
     * declared order.
     */
    public o.d_2<SubmitPriceOrderBean> submitPriceOrder(int equipmentCount, String equipmentModel, String projectCode, Long forwardPrice, String operatorName, String quoteBillSource, String rentRemark, String coordinates, String rentAddress, String rentDate, String[] equipAttach, String[] equipCharacteristicList) {
        return service.submitPriceOrder(this.getUid(), this.getToken(), equipmentCount, equipmentModel, projectCode, forwardPrice, operatorName, quoteBillSource, rentRemark, coordinates, rentAddress, rentDate, equipAttach, equipCharacteristicList).a(responseAdapter(SubmitPriceOrderBean.class));
    }

    /**
     * uid before token.
     */
    public o.d_2<BaseList<AddressInfo>> getAddresses() {
        return service.getAddresses(this.getUid(), this.getToken()).a(parameterizedAdapter(BaseList.class, AddressInfo.class));
    }

    /**
     * invoiceStatus is an int after the credentials.
     */
    public o.d_2<BaseList<MeInvoiceListBean>> getMeInvoices(int invoiceStatus) {
        return service.getMeInvoices(getToken(), getUid(), invoiceStatus)
                .a(parameterizedAdapter(BaseList.class, MeInvoiceListBean.class));
    }

    /**
     * Credentials only.
     */
    public o.d_2<BaseList<ReasonBean>> getReasons() {
        return service.getReasons(this.getToken(), this.getUid())
                .a(parameterizedAdapter(BaseList.class, ReasonBean.class));
    }

    /**
     * assetCode forwarded after the credentials.
     */
    public o.d_2<Void> submitAssetCode(String assetCode) {
        return service.submitAssetCode(this.getToken(), this.getUid(), assetCode).a(responseAdapter(Void.class));
    }

    /**
     * The only request method here that applies no adapter. The service result is chained through
     * r and then j with the values shown, so none of the adapters used elsewhere is applied.
     */
    public o.d_2<BaseStatusBean> getBaseStatusRx(long orderBillNo, int objectSource, long testFlag, String workerDeviceId,
                                                        String qualificationDate, String equipmentClassId, String engineSpeed) {
        return service.getBaseStatusRx(this.getToken(),
                        this.getUid(),
                        orderBillNo,
                        objectSource,
                        testFlag,
                        workerDeviceId,
                        qualificationDate,
                        equipmentClassId,
                        engineSpeed)
                .r(o.q.a.b())
                .j(rx.android.b.a.b());
    }

    /**
     * Credentials only.
     */
    public o.d_2<BaseList<AddressTypeBean>> getAddressTypes() {
        return service.getAddressTypes(this.getToken(), this.getUid())
                .a(parameterizedAdapter(BaseList.class, AddressTypeBean.class));
    }

    /**
     * uid-first with no arguments. getLesseeInfo adds a phone number and calls another endpoint.
     */
    public o.d_2<LesseeInfo> getLessee() {
        return service.getLessee(getUid(), getToken())
                .a(responseAdapter(LesseeInfo.class));
    }

    /**
     * getUid is called twice, so the session uid fills both the second and the third service
     * argument.
     */
    public o.d_2<DailyReportListRootBean> getDailyReportPage(int pageNo, int pageSize) {
        return service.getDailyReportPage(getToken(), getUid(), getUid(), pageNo, pageSize)
                .a(responseAdapter(DailyReportListRootBean.class));
    }

    /**
     * Sends no session credentials. The password slot gets null and codeType is the third
     * argument. loginWithPassword uses the same service method with a password and a fixed 1.
     */
    public o.d_2<LoginInfo> login(String telphone, int codeType) {
        return service.login(telphone, null, codeType).a(responseAdapter(LoginInfo.class));
    }

    /**
     * Same in-place credential write as submitMiddleTransfer, to another endpoint.
     */
    public o.d_2<TrackLoadingBean> submitMiddleTransferAlt(MiddleTransferDetailBean transfersDetailBean) {
        transfersDetailBean.setToken(getToken());
        transfersDetailBean.setUid(getUid());
        return service.submitMiddleTransferAlt(transfersDetailBean).a(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * The four filter strings follow the credentials.
     */
    public o.d_2<BaseList<AdmissionMachineBean>> getAdmissionMachines(String radiusAddr, String equipmentTypeId, String equipmentModel, String equipmentAttach) {
        return service.getAdmissionMachines(this.getToken(), this.getUid(), radiusAddr, equipmentTypeId, equipmentModel, equipmentAttach).a(parameterizedAdapter(BaseList.class, AdmissionMachineBean.class));
    }

    /**
     * Sends the token but not the uid. getToken returns "" unless a uid is stored, so a non-empty
     * token still depends on a stored uid.
     */
    public o.d_2<BaseList<MachineParentType>> getMachineParentTypes() {
        return service.getMachineParentTypes(this.getToken())
                .a(parameterizedAdapter(BaseList.class, MachineParentType.class));
    }

    /**
     * uid, token, type, page in that order; getResultSponsor uses the same order.
     */
    public o.d_2<ResultReceiver> getResultReceiver(int type, int page) {
        return service.getResultReceiver(this.getUid(), getToken(), type, page)
                .a(responseAdapter(ResultReceiver.class));
    }

    /**
     * Same service method as login, with the password filled in and a fixed 1 in the third slot.
     */
    public o.d_2<LoginInfo> loginWithPassword(String telphone, String password) {
        return service.login(telphone, password, 1).a(responseAdapter(LoginInfo.class));
    }

    /**
     * No credentials; oderId is sent first.
     */
    public o.d_2<ThirdPartyBean> getThirdParty(String oderId, String orgId, String orderProjectCode, int thirdSystemCode) {
        return service.getThirdParty(oderId, orgId, orderProjectCode, thirdSystemCode)
                .a(responseAdapter(ThirdPartyBean.class));
    }

    /**
     * No credentials, just type and pageNumber.
     */
    public o.d_2<AllNewListBean> getAllNewList(int type, int pageNumber) {
        return service.getAllNewList(type, pageNumber)
                .a(responseAdapter(AllNewListBean.class));
    }

    /**
     * fileName follows the credentials.
     */
    public o.d_2<FileLink> getFileLinkByName(String fileName) {
        return service.getFileLinkByName(this.getToken(), this.getUid(), fileName)
                .a(responseAdapter(FileLink.class));
    }

    /**
     * The element type is RelatedContractBean.
     */
    public o.d_2<BaseList<RelatedContractBean>> getRelatedContracts(String id) {
        return service.getRelatedContracts(this.getToken(), this.getUid(), id)
                .a(parameterizedAdapter(BaseList.class, RelatedContractBean.class));
    }

    /**
     * Sends nothing but the credentials.
     */
    public o.d_2<Void> submitAction() {
        return service.submitAction(this.getToken(), this.getUid()).a(responseAdapter(Void.class));
    }

    /**
     * urlCacheId forwarded after the credentials.
     */
    public o.d_2<Void> submitUrlCache(String urlCacheId) {
        return service.submitUrlCache(this.getToken(), this.getUid(), urlCacheId).a(responseAdapter(Void.class));
    }

    /**
     * The element type is ApprovalPrecessBean.
     */
    public o.d_2<BaseList<ApprovalPrecessBean>> getApprovalProcess(String id) {
        return service.getApprovalProcess(this.getToken(), this.getUid(), id)
                .a(parameterizedAdapter(BaseList.class, ApprovalPrecessBean.class));
    }

    /**
     * customerAssetOrgId forwarded after the credentials.
     */
    public o.d_2<BaseList<MachineBrandBean>> getMachineBrands(String customerAssetOrgId) {
        return service.getMachineBrands(this.getToken(), this.getUid(), customerAssetOrgId)
                .a(parameterizedAdapter(BaseList.class, MachineBrandBean.class));
    }

    /**
     * The element type is RelatedMachineBean.
     */
    public o.d_2<BaseList<RelatedMachineBean>> getRelatedMachines(String id) {
        return service.getRelatedMachines(this.getToken(), this.getUid(), id)
                .a(parameterizedAdapter(BaseList.class, RelatedMachineBean.class));
    }

    /**
     * changeOrderAmount is a long; the other values are strings or a list, in declared order.
     */
    public o.d_2<Void> submitProjectPayment(String projectPaymentRatio, String id, long changeOrderAmount, List<String> deliveryItem) {
        return service.submitProjectPayment(this.getToken(), this.getUid(), projectPaymentRatio, id, changeOrderAmount, deliveryItem).a(responseAdapter(Void.class));
    }

    /**
     * uid before token. gpsXbzAdrId is an int among the string ids.
     */
    public o.d_2<Void> submitOptBillDetail(String optBillDetailId, String trackId, int gpsXbzAdrId, String operateType, String optBillId) {
        return service.submitOptBillDetail(this.getUid(), this.getToken(), optBillDetailId, trackId, gpsXbzAdrId, operateType, optBillId).a(responseAdapter(Void.class));
    }

    /**
     * Credentials only.
     */
    public o.d_2<BaseList<PopupSelectInfoBean>> getPopupSelectThird() {
        return service.getPopupSelectThird(this.getToken(), this.getUid())
                .a(parameterizedAdapter(BaseList.class, PopupSelectInfoBean.class));
    }

    /**
     * searchType is the only filter.
     */
    public o.d_2<BaseList<MachineInfo>> getMachineList(int searchType) {
        return service.getMachineList(this.getToken(), this.getUid(), searchType)
                .a(parameterizedAdapter(BaseList.class, MachineInfo.class));
    }

    /**
     * Carries two uids: the session uid in the second slot and the caller's uid in the third,
     * followed by the phone.
     */
    public o.d_2<BaseList<AssetTypeOrStatusBean>> getAssetTypesByName(String uid, String phone) {
        return service.getAssetTypesByName(getToken(), getUid(), uid, phone).a(parameterizedAdapter(BaseList.class, AssetTypeOrStatusBean.class));
    }

    /**
     * Sends only the content string, and uses responseAdapter where the other BaseStatusBean calls
     * mostly use classAdapter.
     */
    public o.d_2<BaseStatusBean> getBaseStatusFour(String sbMsg1Content) {
        return service.getBaseStatusFour(sbMsg1Content).a(responseAdapter(BaseStatusBean.class));
    }

    /**
     * Sends the uid but no token.
     */
    public o.d_2<HttpResponse> getHttpResponse(String clientName) {
        return service.getHttpResponse(this.getUid(),clientName).a(responseAdapter(HttpResponse.class));
    }

    /**
     * type, bulkItemNo and projectCode follow the credentials. The element type is the nested
     * AssetTransfersDetailBean.RideAssets.
     */
    public o.d_2<BaseList<AssetTransfersDetailBean.RideAssets>> getRideAssets(String type, String bulkItemNo, String projectCode) {
        return service.getRideAssets(this.getToken(), this.getUid(), type, bulkItemNo, projectCode).a(parameterizedAdapter(BaseList.class, AssetTransfersDetailBean.RideAssets.class));
    }

    /**
     * Credentials only.
     */
    public o.d_2<MachineLedgerBaseBean> getMachineLedger() {
        return service.getMachineLedger(this.getToken(), this.getUid()).a(responseAdapter(MachineLedgerBaseBean.class));
    }

    /**
     * The caller's uid is sent after the session uid.
     */
    public o.d_2<BaseList<UserRoleBean>> getUserRoles(String uid) {
        return service.getUserRoles(this.getToken(), this.getUid(), uid)
                .a(parameterizedAdapter(BaseList.class, UserRoleBean.class));
    }

    /**
     * id first, then token and uid.
     */
    public o.d_2<Void> deleteById(String id) {
        return service.deleteById(id, this.getToken(), this.getUid()).a(responseAdapter(Void.class));
    }

    /**
     * Reads no credentials. The type string is built from a fixed boundary constant and passed to
     * x.d, and the body is made from the file itself. content.getName() is dereferenced, so a null
     * file cannot be sent.
     */
    public o.d_2<UpLoadBean> uploadFile(File content) {
        String boundary = "LamfireFormBoundaryucJiylDzwZWyoOSF";
        d0 requestBody = d0.create(x.d("multipart/form-data; boundary=" + boundary), content);
        // "file" and content.getName() are handed to y.b.b with the body. getName gives only the
        // last path segment, e.g. photo.jpg for /sdcard/photo.jpg.
        y.b part = y.b.b("file", content.getName(), requestBody);
        // Uses classAdapter for the UpLoadBean result, while getUpload uses responseAdapter for
        // the same type.
        return service.uploadFile(part).a(classAdapter(UpLoadBean.class));
    }

    /**
     * Credentials only.
     */
    public o.d_2<BaseList<AssetMachineBean>> getAssetMachines() {
        return service.getAssetMachines(this.getToken(), this.getUid()).a(parameterizedAdapter(BaseList.class,AssetMachineBean.class));
    }

    /**
     * Paging pair forwarded; compare getEquipmentPage, which returns MyEquipmenMachinetList.
     */
    public o.d_2<MyEquipmentList> getMyEquipments(int currentPage, int pageSize) {
        return service.getMyEquipments(this.getToken(), this.getUid(), currentPage, pageSize).a(responseAdapter(MyEquipmentList.class));
    }

    /**
     * The element type is String. An empty string is the only argument.
     */
    public o.d_2<BaseList<String>> getStrings() {
        return service.getStrings("").a(parameterizedAdapter(BaseList.class,String.class));
    }

    /**
     * Same effect as submitParams: the same service method and the same key injection into the
     * caller's map.
     */
    public o.d_2<Void> submitParamsAlt(HashMap<String, Object> paramsMap) {
        paramsMap.put("uid",this.getUid());
        paramsMap.put("token",this.getToken());
        return service.submitParams(paramsMap).a(responseAdapter(Void.class));
    }

    /**
     * The service order starts with uid and places the token second to last, before trackResult.
     */
    public o.d_2<Void> submitSevenFields(String workContent, String deliverAttach, String trackTime, String faultyCode, String forkliftCode, String trackDetailId, String trackResult) {
        return service.submitSevenFields(getUid(), workContent, deliverAttach, trackTime, faultyCode, forkliftCode, trackDetailId, this.getToken(), trackResult)
                .a(responseAdapter(Void.class));
    }

    /**
     * The same RideAssets element type as getRideAssets, keyed by moveLeaseOrderNo and assetType.
     */
    public o.d_2<BaseList<AssetTransfersDetailBean.RideAssets>> getRideAssetsByPair(String moveLeaseOrderNo, String assetType) {
        return service.getRideAssetsByPair(this.getToken(), this.getUid(), moveLeaseOrderNo, assetType).a(parameterizedAdapter(BaseList.class, AssetTransfersDetailBean.RideAssets.class));
    }

    /**
     * Credentials only.
     */
    public o.d_2<BaseList<MachineMangerMenuBean>> getMachineMenus() {
        return service.getMachineMenus(this.getToken(), this.getUid()).a(parameterizedAdapter(BaseList.class, MachineMangerMenuBean.class));
    }

    /**
     * Credentials only.
     */
    public o.d_2<DailyReportRootBean> getDailyReportRoot() {
        return service.getDailyReportRoot(this.getToken(), this.getUid()).a(responseAdapter(DailyReportRootBean.class));
    }

    /**
     * Credentials only.
     */
    public o.d_2<HaveNewInfoBean> getHaveNewInfo() {
        return service.getHaveNewInfo(this.getToken(), this.getUid()).a(responseAdapter(HaveNewInfoBean.class));
    }

    /**
     * Adds the phone from getPhone, which is "" when no UserInfo is cached, then uid and token
     * after id and approvalType.
     */
    public o.d_2<Void> submitApproval(String id, String approvalType) {
        return service.submitApproval(id, approvalType, getPhone(),this.getUid(), this.getToken()).a(responseAdapter(Void.class));
    }

    /**
     * callCode is an int after the credentials.
     */
    public o.d_2<BaseList<AssetTypeOrStatusBean>> getAssetTypesByCode(int callCode) {
        return service.getAssetTypesByCode(this.getToken(), this.getUid(),callCode).a(parameterizedAdapter(BaseList.class, AssetTypeOrStatusBean.class));
    }

    /**
     * The caller's uid is sent in addition to the session uid.
     */
    public o.d_2<BaseList<MachineBrandBean>> getMachineBrandsAlt(String uid) {
        return service.getMachineBrandsAlt(this.getToken(), this.getUid(), uid).a(parameterizedAdapter(BaseList.class, MachineBrandBean.class));
    }

    /**
     * uid before token.
     */
    public o.d_2<BusiHonorInfo> getBusiHonor() {
        return service.getBusiHonor(this.getUid(), this.getToken()).a(responseAdapter(BusiHonorInfo.class));
    }

    /**
     * attachUrl is one string.
     */
    public o.d_2<BaseList<RecognitionCodeSuccessBean>> getRecognitionCodes(String attachUrl) {
        return service.getRecognitionCodes(this.getToken(),this.getUid(), attachUrl).a(parameterizedAdapter(BaseList.class, RecognitionCodeSuccessBean.class));
    }

    /**
     * orderBillId forwarded after the credentials.
     */
    public o.d_2<Void> submitOrderBill(String orderBillId) {
        return service.submitOrderBill(this.getToken(),this.getUid(), orderBillId).a(responseAdapter(Void.class));
    }

    /**
     * uid first and token last; the six strings keep their declared order between them.
     */
    public o.d_2<Void> submitSixStrings(String rank, String wx, String yhm, String accountBank, String accountName, String zl) {
        return service.submitSixStrings(this.getUid(),rank,wx,yhm,accountBank,accountName,zl, this.getToken()).a(responseAdapter(Void.class));
    }

    /**
     * Credentials only; getAuth adds an orderId.
     */
    public o.d_2<AuthInfo> getAuthInfo() {
        return service.getAuthInfo(this.getToken(), this.getUid()).a(responseAdapter(AuthInfo.class));
    }

    /**
     * Only the phone is sent, with no credentials. The result type MachineOwnerInfo differs from
     * getMachineOwner's MachineInfo.
     */
    public o.d_2<MachineOwnerInfo> getMachineOwnerAlt(String phone) {
        return service.getMachineOwnerAlt(phone).a(responseAdapter(MachineOwnerInfo.class));
    }

    /**
     * orderNo forwarded after the credentials.
     */
    public o.d_2<BaseList<AssetTypeOrStatusBean>> getAssetTypesAlt(String orderNo) {
        return service.getAssetTypesAlt(this.getToken(),this.getUid(),orderNo).a(parameterizedAdapter(BaseList.class, AssetTypeOrStatusBean.class));
    }

    /**
     * Calls recognizeInvoice on the service. The three URL lists keep their declared order.
     */
    public o.d_2<InvoiceRecognitionResultBean> getInvoiceRecognition(List<String> typeInvoiceUrls, List<String> descInvoiceUrls, List<String> machineOrCharterInvoiceUrls) {
        return service.recognizeInvoice(getToken(),getUid(),typeInvoiceUrls,descInvoiceUrls, machineOrCharterInvoiceUrls)
                .a(responseAdapter(InvoiceRecognitionResultBean.class));
    }

    /**
     * Sends cmImei, a constant 1 and the client id that ClientInfo gives for this context, with no
     * token or uid. The result uses classAdapter.
     */
    public o.d_2<HttpResponse> getHttpResponseAlt(String cmImei) {
        return service.getHttpResponseAlt(cmImei, 1, ClientInfo.getClientId(context)).a(classAdapter(HttpResponse.class));
    }

    /**
     * Unlike getMachineInfoByMap, this adds credentials even when logged out, so empty values
     * replace anything the caller put under those keys.
     */
    public o.d_2<BusinessOrderBean> getBusinessOrder(HashMap<String, Object> paramsMap) {
        paramsMap.put("uid",this.getUid());
        paramsMap.put("token",this.getToken());
        return service.getBusinessOrder(paramsMap).a(responseAdapter(BusinessOrderBean.class));
    }

    /**
     * equipmentModel forwarded after the credentials.
     */
    public o.d_2<BaseList<UserInfo>> getUsers(String equipmentModel) {
        return service.getUsers(getToken(), getUid(), equipmentModel).a(parameterizedAdapter(BaseList.class, UserInfo.class));
    }

    /**
     * No credentials, just id and the paging pair.
     */
    public o.d_2<SearchListResult> searchListPage(String id, int pageNo, int pageSize) {
        return service.searchListPage(id,pageNo,pageSize).a(responseAdapter(SearchListResult.class));
    }

    /**
     * areaId and classId are boxed Integers and may be null, while the coordinates are primitive
     * doubles. Latitude comes before longitude.
     */
    public o.d_2<MyCircleEquipmentList> getMyCircleEquipments(int currentPage, int pageSize, Integer areaId, Integer classId, double latitude, double longitude) {
        return service.getMyCircleEquipments(this.getToken(), this.getUid(), currentPage, pageSize, areaId, classId,latitude,longitude).a(responseAdapter(MyCircleEquipmentList.class));
    }
    /**
     * No session credentials; phone and phoneCode are the only values.
     */
    public o.d_2<LoginInfo> loginWithCode(String phone, String phoneCode) {
        return service.loginWithCode(phone, phoneCode).a(responseAdapter(LoginInfo.class));
    }
    /**
     * No session credentials.
     */
    public o.d_2<Void> submitPact(String equipmentName, String pactStatus, String customerTel) {
        return service.submitPact(equipmentName, pactStatus, customerTel).a(responseAdapter(Void.class));
    }

    /**
     * orderSettleId comes before the credentials.
     */
    public o.d_2<Void> submitOrderSettle(String orderSettleId) {
        return service.submitOrderSettle(orderSettleId, this.getToken(), this.getUid()).a(responseAdapter(Void.class));
    }

    /**
     * A constant 1 is appended after projectCode.
     */
    public o.d_2<BSJVideoInfo> getBSJVideo(String projectCode) {
        return service.getBSJVideo(getToken(), getUid(), projectCode, 1).a(responseAdapter(BSJVideoInfo.class));
    }

    /**
     * id forwarded after the credentials.
     */
    public o.d_2<MachinePrice> getMachinePrice(String id) {
        return service.getMachinePrice(getToken(), getUid(), id).a(responseAdapter(MachinePrice.class));
    }



    /**
     * Credentials only.
     */
    public o.d_2<CustomService> getCustomService() {
        return service.getCustomService(this.getToken(), this.getUid())
                .a(responseAdapter(CustomService.class));
    }

    /**
     * checkNo forwarded after the credentials.
     */
    public o.d_2<Void> submitCheckNo(String checkNo) {
        return service.submitCheckNo(this.getToken(), this.getUid(), checkNo).a(responseAdapter(Void.class));
    }

    /**
     * Returns the service result directly, with no adapter and no credentials. The caller builds
     * the part, unlike uploadFile.
     */
    public o.d_2<Void> uploadMultipart(y.b require) {
        return service.uploadMultipart(require);
    }

    /**
     * trackIds is one string. The boxed numbers may be null and go through as given.
     */
    public o.d_2<TrackLoadingBean> trackLoadingWithWeight(String trackIds, String trackTime, String faultyCode, Integer deliverMan, Double actualWeight, Integer blendLoad) {
        return service.trackLoadingWithWeight(this.getToken(),this.getUid(), trackIds, trackTime, faultyCode, deliverMan,actualWeight, blendLoad)
                .a(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * Credentials only.
     */
    public o.d_2<BaseList<PopupSelectInfoBean>> getPopupSelectFourth() {
        return service.getPopupSelectFourth(this.getToken(), this.getUid())
                .a(parameterizedAdapter(BaseList.class, PopupSelectInfoBean.class));
    }

    /**
     * Credentials only.
     */
    public o.d_2<BaseList<PopupSelectInfoBean>> getPopupSelectFifth() {
        return service.getPopupSelectFifth(this.getToken(), this.getUid())
                .a(parameterizedAdapter(BaseList.class, PopupSelectInfoBean.class));
    }

    /**
     * id forwarded after the credentials.
     */
    public o.d_2<SettleOrderBean> getSettleOrder(String id) {
        return service.getSettleOrder(this.getToken(), this.getUid(), id)
                .a(responseAdapter(SettleOrderBean.class));
    }

    /**
     * Six lists follow projectId in declared order; their sizes are not compared here.
     */
    public o.d_2<Void> submitSixLists(String projectId,
                                              List<String> cp,
                                              List<String> fzr,
                                              List<String> select,
                                              List<String> tel,
                                              List<String> sub,
                                              List<String> zz) {
        return service.submitSixLists(this.getToken(),this.getUid(),
                projectId,cp,fzr,select,tel,
                sub,zz)
                .a(responseAdapter(Void.class));
    }

    /**
     * Builds the bean exactly as executeEvent does, but sends it to a different endpoint and
     * expects a TransferStatusBean.
     */
    public o.d_2<TransferStatusBean> getTransferStatus(int action, Map<String, Object> map) {
        EventExecuteBean eventExecuteBean = new EventExecuteBean();
        eventExecuteBean.setToken(this.getToken());
        eventExecuteBean.setUid(this.getUid());
        eventExecuteBean.setAction(action);
        eventExecuteBean.setParams(map);
        return service.getTransferStatus(eventExecuteBean).a(responseAdapter(TransferStatusBean.class));
    }


    /**
     * Seven strings in declared order, with remark last.
     */
    public o.d_2<TrackLoadingBean> trackLoadingWithRemark(String trackId,
                                                        String trackTime,
                                                        String faultyCode,
                                                        String forkliftCode,
                                                        String trackResult,
                                                        String trackDetailId,
                                                        String remark) {
        return service.trackLoadingWithRemark(this.getToken(),this.getUid(),trackId, trackTime, faultyCode, forkliftCode
                ,trackResult,trackDetailId,remark)
                .a(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * selectType and a paging pair follow the credentials.
     */
    public o.d_2<InvoiceDataBean> getInvoiceData(String selectType, int currentPage, int pageSize) {
        return service.getInvoiceData(getToken(),getUid(),selectType, currentPage, pageSize).a(responseAdapter(InvoiceDataBean.class));
    }

    /**
     * The order is uid, equipmentRentId, cmImei, token, with the token last.
     */
    public o.d_2<WorkTimeStatistics> getWorkTimeStatistics(long equipmentRentId, String cmImei) {
        return service.getWorkTimeStatistics(this.getUid(), equipmentRentId, cmImei, getToken()).a(responseAdapter(WorkTimeStatistics.class));
    }

    /**
     * id is a boxed Integer, so null is forwarded.
     */
    public o.d_2<BaseList<SettleTransactWaitConfirmOrConfirmBean>> getSettleWait(String transactOrBill, Integer id) {
        return service.getSettleWait(this.getToken(), this.getUid(), transactOrBill, id)
                .a(parameterizedAdapter(BaseList.class, SettleTransactWaitConfirmOrConfirmBean.class));
    }

    /**
     * No credentials; unitPrice is a string.
     */
    public o.d_2<Void> submitUnitPrice(String orderSettleInfoId, String unitPrice) {
        return service.submitUnitPrice(orderSettleInfoId, unitPrice).a(responseAdapter(Void.class));
    }

    /**
     * id is a long and achievement a double, in declared order.
     */
    public o.d_2<Void> submitWorkContent(String workContent, long id, double achievement, String faultyCode, String forkliftCode, String faultyMan) {
        return service.submitWorkContent(this.getToken(), this.getUid(), workContent, id, achievement, faultyCode, forkliftCode, faultyMan)
                .a(responseAdapter(Void.class));
    }

    /**
     * uid before token.
     */
    public o.d_2<BusinessDetailsBean> getBusinessDetails(String orderId) {
        return service.getBusinessDetails(this.getUid(), this.getToken(), orderId).a(responseAdapter(BusinessDetailsBean.class));
    }
    /**
     * The element type is MiddleTransferDetailBean, the same bean that submitMiddleTransfer sends.
     */
    public o.d_2<BaseList<MiddleTransferDetailBean>> getMiddleTransfers(String businessId) {
        return service.getMiddleTransfers(this.getToken(), this.getUid(), businessId)
                .a(parameterizedAdapter(BaseList.class, MiddleTransferDetailBean.class));
    }
    /**
     * The element type is SettleTransactWaitBean.
     */
    public o.d_2<BaseList<SettleTransactWaitBean>> getSettleTransactWait(String objOrgId) {
        return service.getSettleTransactWait(this.getToken(), this.getUid(), objOrgId)
                .a(parameterizedAdapter(BaseList.class, SettleTransactWaitBean.class));
    }

    /**
     * workMemo and projectCode follow the credentials.
     */
    public o.d_2<Void> submitWorkMemo(String workMemo, String projectCode) {
        return service.submitWorkMemo(this.getToken(),this.getUid(),workMemo,projectCode).a(responseAdapter(Void.class));
    }

    /**
     * payPrice is a float and forkliftCode a double here, while other methods pass forkliftCode as
     * a string. The values are not converted in this method.
     */
    public o.d_2<Void> submitPayment(String faultyCode, int payStatus, float payPrice, double forkliftCode, long deliveryNo, String deliverMan) {
        return service.submitPayment(this.getToken(),this.getUid(),faultyCode,payStatus, payPrice,forkliftCode,deliveryNo,deliverMan)
                .a(responseAdapter(Void.class));
    }

    /**
     * uid before token.
     */
    public o.d_2<BusinessListBean> getBusinessList(int searchType, int currentPage) {
        return service.getBusinessList(this.getUid(), this.getToken(),searchType,currentPage).a(responseAdapter(BusinessListBean.class));
    }

    /**
     * transferType is an int after objOrgId.
     */
    public o.d_2<MiddleTransferDetailBean> getMiddleTransfer(String objOrgId, int transferType) {
        return service.getMiddleTransfer(this.getToken(),this.getUid(),objOrgId,transferType)
                .a(responseAdapter(MiddleTransferDetailBean.class));
    }

    /**
     * Three strings follow the credentials in declared order.
     */
    public o.d_2<SettlementManageBean> getSettlementManage(String id,String orderProjectId, String equipmentModel) {
        return service.getSettlementManage(this.getToken(), this.getUid(), id, orderProjectId, equipmentModel).a(responseAdapter(SettlementManageBean.class));
    }

    /**
     * The JSONArray is passed as the object it is, after stageDeliveryRatio.
     */
    public o.d_2<Void> submitArrayJson(String stageDeliveryRatio, JSONArray arr) {
        return service.submitArrayJson(this.getToken(), this.getUid(), stageDeliveryRatio, arr)
                .a(responseAdapter(Void.class));
    }

    /**
     * trackType is an int and imgUrls an ArrayList.
     */
    public o.d_2<TrackLoadingBean> trackLoadingWithImages(String trackId,
                                                         int trackType,
                                                         String trackTime,
                                                         ArrayList<String> imgUrls) {
        return service.trackLoadingWithImages(this.getToken(),this.getUid(),trackId,trackType, trackTime,imgUrls)
                .a(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * Rent dates travel as strings; nothing here checks that the start date is before the end
     * date.
     */
    public o.d_2<CalculatorData> getCalculator(String objOrgId,
                                                      String categoryKind,
                                                      String bulkItemNo,
                                                      String rentStartDate,
                                                      String rentEndDate) {
        return service.getCalculator(this.getToken(),this.getUid(),objOrgId,categoryKind,bulkItemNo,rentStartDate,rentEndDate)
                .a(responseAdapter(CalculatorData.class));
    }

    /**
     * Paging only; getMyCircleEquipments adds area, class and coordinates.
     */
    public o.d_2<MyCircleEquipmentList> getMyCircleEquipmentsAlt(int currentPage, int pageSize) {
        return service.getMyCircleEquipmentsAlt(this.getToken(),this.getUid(),currentPage,pageSize).a(responseAdapter(MyCircleEquipmentList.class));
    }

    /**
     * id and a paging pair follow the credentials.
     */
    public o.d_2<SettlementListBean> getSettlementList(String id, int currentPage, int pageSize) {
        return service.getSettlementList(this.getToken(),this.getUid(),id,currentPage,pageSize).a(responseAdapter(SettlementListBean.class));
    }

    /**
     * Uses classAdapter; testFlag is an int here.
     */
    public o.d_2<BaseStatusBean> getBaseStatusFive(String sbMsg1Content, int testFlag) {
        return service.getBaseStatusFive(this.getToken(), this.getUid(), sbMsg1Content, testFlag)
                .a(classAdapter(BaseStatusBean.class));
    }

    /**
     * imgUrls is one string.
     */
    public o.d_2<Void> submitAssetImages(String assetCode, String imgUrls) {
        return service.submitAssetImages(this.getToken(),this.getUid(),assetCode,imgUrls).a(responseAdapter(Void.class));
    }

    /**
     * maxPendingDate goes before minPendingDate, and isOverdueFlag before the paging pair.
     */
    public o.d_2<PendingContractRootBean> getPendingContractsAlt(String numberKey,
                                                                        String maxPendingDate,
                                                                        String minPendingDate,
                                                                        int isOverdueFlag,
                                                                        int pageNo,
                                                                        int pageSize) {
        return service.getPendingContractsAlt(this.getToken(), this.getUid(), numberKey, maxPendingDate, minPendingDate, isOverdueFlag, pageNo, pageSize)
                .a(responseAdapter(PendingContractRootBean.class));
    }

    /**
     * quoteBillStatus and pageNo follow the credentials.
     */
    public o.d_2<DemandBaseListBean> getDemandPageAlt(int quoteBillStatus, int pageNo) {
        return service.getDemandPageAlt(this.getToken(), this.getUid(), quoteBillStatus, pageNo)
                .a(responseAdapter(DemandBaseListBean.class));
    }

    /**
     * optBillId is an int placed before the credentials.
     */
    public o.d_2<Void> submitOptBill(int optBillId) {
        return service.submitOptBill(optBillId, this.getToken(), this.getUid()).a(responseAdapter(Void.class));
    }

    /**
     * No credentials; testFlag is a string.
     */
    public o.d_2<BaseList<AreaMachine>> getAreaMachines(String testFlag) {
        return service.getAreaMachines(testFlag).a(parameterizedAdapter(BaseList.class, AreaMachine.class));
    }


    /**
     * No credentials; fillInStatus is an int.
     */
    public o.d_2<ThirdPartyBean> getThirdPartyAlt(String businessId, int fillInStatus, String staffTel) {
        return service.getThirdPartyAlt(businessId, fillInStatus, staffTel)
                .a(responseAdapter(ThirdPartyBean.class));
    }

    /**
     * id forwarded after the credentials.
     */
    public o.d_2<OrderInfo> getOrderInfo(String id) {
        return service.getOrderInfo(this.getToken(),this.getUid(),id).a(responseAdapter(OrderInfo.class));
    }
    /**
     * id comes before the credentials.
     */
    public o.d_2<NewOrderDetailBean> getNewOrderDetail(String id) {
        return service.getNewOrderDetail(id,this.getToken(),this.getUid()).a(responseAdapter(NewOrderDetailBean.class));
    }

    /**
     * uid, token, type, page, matching getResultReceiver.
     */
    public o.d_2<ResultSponsor> getResultSponsor(int type, int page) {
        return service.getResultSponsor(this.getUid(), getToken(), type, page)
                .a(responseAdapter(ResultSponsor.class));
    }

    /**
     * pactDateRange is one string after the int saleFlag.
     */
    public o.d_2<BaseList<PendingContractBean>> getPendingContractsList(int saleFlag, String pactDateRange) {
        return service.getPendingContractsList(this.getToken(),this.getUid(),saleFlag,pactDateRange)
                .a(parameterizedAdapter(BaseList.class, PendingContractBean.class));
    }

    /**
     * id and contractNo follow the credentials.
     */
    public o.d_2<Void> submitContractNo(String id, String contractNo) {
        return service.submitContractNo(this.getToken(), this.getUid(), id, contractNo)
                .a(responseAdapter(Void.class));
    }

    /**
     * id forwarded after the credentials.
     */
    public o.d_2<Circle> getCircle(String id) {
        return service.getCircle(this.getToken(),this.getUid(),id).a(responseAdapter(Circle.class));
    }
    /**
     * The three ints come first and the credentials last.
     */
    public o.d_2<NewMyOrderList> getNewMyOrders(int pageNumber, int orderStatus, int sortNumber) {
        return service.getNewMyOrders(pageNumber, orderStatus, sortNumber, this.getToken(), this.getUid())
                .a(responseAdapter(NewMyOrderList.class));
    }

    /**
     * Credentials only.
     */
    public o.d_2<BaseList<PopupSelectInfoBean>> getPopupSelectSixth() {
        return service.getPopupSelectSixth(this.getToken(), this.getUid())
                .a(parameterizedAdapter(BaseList.class, PopupSelectInfoBean.class));
    }
    /**
     * The element type is DemandListBean.
     */
    public o.d_2<BaseList<DemandListBean>> getDemandList(String id) {
        return service.getDemandList(this.getToken(), this.getUid(), id).a(parameterizedAdapter(BaseList.class, DemandListBean.class));
    }

    /**
     * id forwarded after the credentials.
     */
    public  o.d_2<TrackLoadingBean> trackLoadingById(String id) {
        return service.trackLoadingById(this.getToken(),this.getUid(),id).a(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }


    /**
     * Takes the Map interface, so an unmodifiable map makes put throw before any request is built.
     * Existing uid and token entries are replaced.
     */
    public o.d_2<CircleListData> getCircleList(Map<String, Object> options) {
        options.put("uid",this.getUid());
        options.put("token",this.getToken());
        return service.getCircleList(options).a(responseAdapter(CircleListData.class));
    }

    /**
     * uid before token.
     */
    public o.d_2<NoticeResult> getNotices(int pageNumber, int pageSize) {
        return service.getNotices(this.getUid(), getToken(), pageNumber, pageSize)
                .a(responseAdapter(NoticeResult.class));
    }


    /**
     * Credentials only.
     */
    public o.d_2<BaseList<StaffListBean>> getStaffList() {
        return service.getStaffList(this.getToken(),this.getUid()).a(parameterizedAdapter(BaseList.class,StaffListBean.class));
    }

    /**
     * No credentials. The boxed paging values and testFlag may be null, and latitude comes before
     * longitude.
     */
    public o.d_2<BaseList<MachineInfo>> getMachinesInArea(Double latitude, Double longitude, String equipmentClass, List<String> equipmentModels, List<String> equipmentKindList,
                                                                 Integer pageNumber,Integer pageSize, Integer testFlag) {
        return service.getMachinesInArea(latitude, longitude, equipmentClass, equipmentModels, equipmentKindList, pageNumber, pageSize, testFlag)
                .a(parameterizedAdapter(BaseList.class, MachineInfo.class));
    }

}
