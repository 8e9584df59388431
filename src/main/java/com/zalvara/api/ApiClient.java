/*
 * Gives the rest of the app one shared ApiClient for the server endpoints declared in ApiService.
 * Each public method reads the current token and uid from UserSession at call time and forwards
 * them, with its own arguments, to the matching ApiService method. It then hands the result to compose,
 * together with an adapter built by responseAdapter, parameterizedAdapter or classAdapter from
 * BaseApiClient. getToken blanks the token unless a uid is also stored, so requests made without a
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
import com.zalvara.api.bean.MouthStatistics;

import com.zalvara.api.util.ClientInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import org.json.JSONArray;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Takes createService and the three adapter factories from BaseApiClient. Instances come only from
 * getInstance, because the constructor is private.
 */
public class ApiClient extends BaseApiClient {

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
     * Java runs super(context) before the body, so BaseApiClient has received the context before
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
    public Observable<TrackLoadingBean> loadTrackingData(String orderId) {
        return service.loadTrackingData(this.getToken(), this.getUid(), orderId)
                .compose(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }


    /**
     * Paging values pass through unchecked. Whether pages count from 0 or 1 is left to the server.
     */
    public Observable<MyEquipmenMachinetList> getEquipmentPage(int currentPage, int pageSize) {
        return service.getEquipmentPage(this.getToken(), this.getUid(), currentPage, pageSize).compose(responseAdapter(MyEquipmenMachinetList.class));
    }

    /**
     * Sends only the session credentials. AssetTypeOrStatusBean is given to parameterizedAdapter
     * as the BaseList element type.
     */
    public Observable<BaseList<AssetTypeOrStatusBean>> getAssetTypes() {
        return service.getAssetTypes(this.getToken(), this.getUid()).compose(parameterizedAdapter(BaseList.class, AssetTypeOrStatusBean.class));
    }

    /**
     * The id follows token and uid unchanged.
     */
    public Observable<StartInventoryDetailBean> getStartInventoryDetail(String id) {
        return service.getStartInventoryDetail(this.getToken(),this.getUid(),id).compose(responseAdapter(StartInventoryDetailBean.class));
    }

    /**
     * Sends the caller's map as the whole request with nothing added. Unlike submitParams or
     * getCircleList, the caller must put token and uid in it when the endpoint needs them.
     */
    public Observable<BaseList<MachineInfo>> getMachineListByMap(HashMap<String, Object> paramsMap) {
        return service.getMachineListByMap(paramsMap).compose(parameterizedAdapter(BaseList.class, MachineInfo.class));
    }

    /**
     * Sends the current credentials to the logout endpoint but does not clear UserSession itself,
     * so the stored token and uid stay until other code removes them.
     */
    public Observable<Void> logout() {
        return service.quitAccount(this.getToken(), this.getUid()).compose(responseAdapter(Void.class));
    }

    /**
     * Takes no paging arguments; getCircleMessagePage returns the same MyCircleMessageList type
     * for one page.
     */
    public Observable<MyCircleMessageList> getMyCircleMessages() {
        return service.messageListUnRead(this.getToken(), this.getUid()).compose(responseAdapter(MyCircleMessageList.class));
    }

    /**
     * The result type is the nested OrderInfo.DataFile, not OrderInfo.
     */
    public Observable<OrderInfo.DataFile> getOrderDataFile(String orderId) {
        return service.getOrderDataFile(this.getToken(), this.getUid(), orderId).compose(responseAdapter(OrderInfo.DataFile.class));
    }

    /**
     * Sends no token or uid, so it can go out before login. Longitude precedes latitude here, the
     * reverse of searchNearby.
     */
    public Observable<StaticInfo> getStaticInfo(int type, String longitude, String latitude) {
        return service.appStatic(type, longitude, latitude).compose(responseAdapter(StaticInfo.class));
    }

    /**
     * As in getMachineListByMap, the map goes out unchanged with no credentials injected.
     */
    public Observable<SearchListResult> searchListByMap(HashMap<String, Object> paramsMap) {
        return service.searchListByMap(paramsMap).compose(responseAdapter(SearchListResult.class));
    }

    /**
     * Uses classAdapter where most single-object calls use responseAdapter. getBaseStatusAlt,
     * getBaseStatusWithValue and getBaseStatusFive do the same, while getBaseStatusFour uses
     * responseAdapter.
     */
    public Observable<BaseStatusBean> getBaseStatus() {
        return service.getBaseStatus(this.getToken(), this.getUid()).compose(classAdapter(BaseStatusBean.class));
    }

    /**
     * currentPage and pageSize follow the credentials as given.
     */
    public Observable<MyCircleMessageList> getCircleMessagePage(int currentPage, int pageSize) {
        return service.getCircleMessagePage(this.getToken(), this.getUid(), currentPage, pageSize).compose(responseAdapter(MyCircleMessageList.class));
    }

    /**
     * Returns the same OrderInfo type as getOrderInfo, which calls a different service method with
     * the same three arguments.
     */
    public Observable<OrderInfo> getOrder(String orderId) {
        return service.getOrder(this.getToken(), this.getUid(), orderId).compose(responseAdapter(OrderInfo.class));
    }
    /**
     * Needs no arguments beyond the session credentials.
     */
    public Observable<StsModelView> getStsModel() {
        return service.ossString(this.getToken(), this.getUid()).compose(responseAdapter(StsModelView.class));
    }



    /**
     * Copies the tag list into an array of exactly matching size, so toArray fills that array in
     * place. A null list fails at size() before any request is built. Each tag is logged at info
     * level under the tag "test".
     */
    public Observable<BaseList<MachineInfo>> getMachinesNearby(List<String> machineTags, Double longitude, Double latitude) {
        String[] tags = new String[machineTags.size()];
        tags = machineTags.toArray(tags);
        for(int i=0;i<tags.length;i++){
            Log.i("test", tags[i]);
        }
        // The second toArray gets an array already of the right length, so it is refilled with the
        // same elements and the service receives exactly the tags that were logged. No token or
        // uid is sent.
        return service.getMachinesNearby(machineTags.toArray(tags), longitude, latitude).compose(parameterizedAdapter(BaseList.class, MachineInfo.class));
    }

    /**
     * Sends the uid but no token, along with versionCode and appType, so the check does not depend
     * on getToken.
     */
    public Observable<AppUpdateInfo> getAppUpdate(int versionCode, int appType) {
        return service.checkVersion(versionCode, appType, getUid()).compose(responseAdapter(AppUpdateInfo.class));
    }


    /**
     * The coordinates become strings by concatenation with "", so 31.25 is sent as "31.25" and a
     * null Double as "null". Latitude goes first, then token, then uid.
     */
    public Observable<BaseList<SearchListResult>> searchNearby(Double latitude, Double longitude) {
        return service.favoritesList(latitude+"", longitude+"", getToken(), getUid())
                .compose(responseAdapter(SearchListResult.class));
    }

    /**
     * The service gets the values in a different order from this signature. It receives
     * isCorrelationApproval, orderType and currentPage first, then orderName, then token and uid.
     */
    public Observable<MyOrderList> getMyOrders(String orderName, int isCorrelationApproval, int orderType, int currentPage) {
        return service.getOrderList(isCorrelationApproval, orderType, currentPage, orderName, this.getToken(), this.getUid()).compose(responseAdapter(MyOrderList.class));
    }

    /**
     * Paging pair forwarded after the credentials with no range check.
     */
    public Observable<DailyReportListRootBean> getDailyReportList(int currentPage, int pageSize) {
        return service.dailyReportList(this.getToken(), this.getUid(), currentPage, pageSize).compose(responseAdapter(DailyReportListRootBean.class));
    }

    /**
     * occurCountFlag is a string and the distances are ints. Nothing here checks that minDistance
     * does not exceed maxDistance.
     */
    public Observable<SearchListResult> searchByKeyword(String occurCountFlag, int minDistance, int maxDistance) {
        return service.searchByKeyword(this.getToken(), this.getUid(), occurCountFlag, minDistance, maxDistance).compose(responseAdapter(SearchListResult.class));
    }

    /**
     * Passes uid before token, the reverse of most methods here. The ApiService signature decides
     * which slot means which, so the order must be kept when editing.
     */
    public Observable<LesseeInfo> getLesseeInfo(String phoneNo) {
        return service.getLesseeInfo(this.getUid(), this.getToken(), phoneNo).compose(responseAdapter(LesseeInfo.class));
    }

    /**
     * Same string conversion of coordinates as searchNearby, with start and pageSize added after
     * the credentials.
     */
    public Observable<BaseList<SearchListResult>> searchNearbyPage(Double latitude, Double longitude, int start, int pageSize) {
        return service.favoritesPage(latitude+"", longitude+"", getToken(), getUid(), start, pageSize)
                .compose(responseAdapter(SearchListResult.class));
    }

    /**
     * orderId comes before the credentials in this service call.
     */
    public Observable<OrderNumber> getOrderNumber(String orderId) {
        return service.orderQuantity(orderId, this.getToken(), this.getUid()).compose(responseAdapter(OrderNumber.class));
    }

    /**
     * orderId plus a pageNo and pageSize pair, in that order after token and uid.
     */
    public Observable<PendingContractRootBean> getPendingContracts(String orderId, int pageNo, int pageSize) {
        return service.getPendingContracts(this.getToken(), this.getUid(), orderId, pageNo, pageSize).compose(responseAdapter(PendingContractRootBean.class));
    }

    /**
     * biddingStatus and currentPage are ints forwarded as given. The two string filters are not
     * checked for null or empty here.
     */
    public Observable<TenderBaseListBean> getTenders(String equipmentClassName, String assetsModel, int biddingStatus, int currentPage) {
        return service.getTenders(this.getToken(), this.getUid(), equipmentClassName, assetsModel, biddingStatus, currentPage).compose(responseAdapter(TenderBaseListBean.class));
    }

    /**
     * Whether a ride's midway transfers are all signed: ApiService.untieMidway (check-midway).
     */
    public Observable<MiddleSignStatus> getMiddleSignStatus(String id) {
        return service.untieMidway(this.getToken(), this.getUid(), id).compose(responseAdapter(MiddleSignStatus.class));
    }

    /**
     * Paging pair forwarded unchanged.
     */
    public Observable<CollectionSettlementBean> getCollectionSettlements(int currentPage, int pageSize) {
        return service.getCollectionSettlements(this.getToken(), this.getUid(), currentPage, pageSize).compose(responseAdapter(CollectionSettlementBean.class));
    }

    /**
     * No arguments besides credentials; getFileLinkByName returns the same FileLink type for a
     * given file name.
     */
    public Observable<FileLink> getFileLink() {
        return service.getFileLink(this.getToken(), this.getUid()).compose(responseAdapter(FileLink.class));
    }

    /**
     * The argument order is assetOrgtId, uid, token. getMachineOwner uses the same order for a
     * different endpoint.
     */
    public Observable<MachineInfo> getMachineDetail(String assetOrgtId) {
        return service.machineDetail(assetOrgtId, this.getUid(), this.getToken()).compose(responseAdapter(MachineInfo.class));
    }

    /**
     * The BaseList element type is AssetTransferListBean, as in getAssetTransferList, which adds
     * orgId and type.
     */
    public Observable<BaseList<AssetTransferListBean>> getAssetTransfers(String assetOrgtId) {
        return service.getAssetTransfers(this.getToken(), this.getUid(), assetOrgtId)
                .compose(parameterizedAdapter(BaseList.class, AssetTransferListBean.class));
    }

    /**
     * Takes an orderId, unlike getAuthInfo, which sends only the credentials to another endpoint
     * with the same AuthInfo result.
     */
    public Observable<AuthInfo> getAuth(String orderId) {
        return service.getAuth(this.getToken(), this.getUid(), orderId).compose(responseAdapter(AuthInfo.class));
    }

    /**
     * id, billStatus and currentPage follow the credentials in declared order.
     */
    public Observable<ReceivePaymentDataBean> getReceivePayments(String id, int billStatus, int currentPage) {
        return service.getReceivePayments(this.getToken(), this.getUid(), id, billStatus, currentPage).compose(responseAdapter(ReceivePaymentDataBean.class));
    }

    /**
     * objOrgId forwarded after the credentials; getParamMachineDetail takes the same kind of id
     * for machine detail.
     */
    public Observable<ParamAssetDetailBean> getAssetDetail(String objOrgId) {
        return service.ledgerDetail(this.getToken(), this.getUid(), objOrgId).compose(responseAdapter(ParamAssetDetailBean.class));
    }

    /**
     * No type argument; getTenderDetailByType adds an int type and returns TenderDetailBean
     * instead.
     */
    public Observable<MyTenderDetailBean> getTenderDetail(String biddingId) {
        return service.getTenderDetail(this.getToken(), this.getUid(), biddingId).compose(responseAdapter(MyTenderDetailBean.class));
    }


    /**
     * trackIdList is forwarded as the List it is, with no copy or check here, so an empty list is
     * sent as is.
     */
    public Observable<TrackLoadingBean> updateTrackingList(String orderId, List<String> trackIdList) {
        return service.updateTrackingList(this.getToken(), this.getUid(), orderId, trackIdList)
                .compose(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * Sends no token or uid. approvalStatus is a string here, while updateStatus sends it as an
     * int.
     */
    public Observable<Void> submitRecord(String trackId, String trackNo, String imgUrls, String approvalStatus) {
        return service.submitRecord(trackId, trackNo, imgUrls, approvalStatus)
                .compose(responseAdapter(Void.class));
    }

    /**
     * id forwarded after the credentials; the element type is CollectionPlanBean.
     */
    public Observable<BaseList<CollectionPlanBean>> getCollectionPlans(String id) {
        return service.getCollectionPlans(this.getToken(), this.getUid(), id)
                .compose(parameterizedAdapter(BaseList.class, CollectionPlanBean.class));
    }

    /**
     * The ledger's machine and other-asset counts: ApiService.getOrderCount (supplier/ledger/count).
     */
    public Observable<ParamCountBean> getParamCount() {
        return service.getOrderCount(this.getToken(), this.getUid()).compose(responseAdapter(ParamCountBean.class));
    }

    /**
     * type is an extra int after biddingId. Compare getTenderDetail, which sends none and returns
     * MyTenderDetailBean.
     */
    public Observable<TenderDetailBean> getTenderDetailByType(String biddingId, int type) {
        return service.quickTransactionDetail(this.getToken(), this.getUid(), biddingId, type)
                .compose(responseAdapter(TenderDetailBean.class));
    }

    /**
     * imgUrls is a single string, so any joining of several URLs is left to the caller.
     */
    public Observable<Void> updateDetail(String trackNo, String imgUrls) {
        return service.updateDetail(this.getToken(), this.getUid(), trackNo, imgUrls)
                .compose(responseAdapter(Void.class));
    }

    /**
     * approvalStatus is an int here; submitRecord takes the same field name as a string.
     */
    public Observable<Void> updateStatus(String trackNo, int approvalStatus) {
        return service.updateStatus(this.getToken(), this.getUid(), trackNo, approvalStatus)
                .compose(responseAdapter(Void.class));
    }

    /**
     * orderId forwarded after the credentials.
     */
    public Observable<ContractOrProtocol> getContract(String orderId) {
        return service.orderContract(this.getToken(), this.getUid(), orderId)
                .compose(responseAdapter(ContractOrProtocol.class));
    }

    /**
     * The two filter lists go through untouched after assetCode. getAssetOutListByList takes a
     * list of codes instead of one code and has no location list.
     */
    public Observable<ParamAssetOutBaseBean> getAssetOutList(String assetCode,
                                                               List<String> assetTypeList,
                                                               List<String> locationCodeList,
                                                               String currentOrgId,
                                                               int searchType,
                                                               int pageNumber) {
        return service.getAssetOutList(this.getToken(), this.getUid(), assetCode, assetTypeList, locationCodeList, currentOrgId, searchType, pageNumber)
                .compose(responseAdapter(ParamAssetOutBaseBean.class));
    }

    /**
     * type, bidBidStatus and pageNumber keep their declared order.
     */
    public Observable<TenderBaseListBean> getTenderPage(int type, int bidBidStatus, int pageNumber) {
        return service.quickTransactionList(this.getToken(), this.getUid(), type, bidBidStatus, pageNumber)
                .compose(responseAdapter(TenderBaseListBean.class));
    }

    /**
     * The token parameter is a separate value sent right after msgId. The session token and uid
     * are still appended, so the request carries both tokens.
     */
    public Observable<Void> updateRecord(int msgId, String token) {
        return service.updateRecord(msgId, token, this.getToken(), this.getUid())
                .compose(responseAdapter(Void.class));
    }

    /**
     * Page number and size arrive as strings, and a constant 1 is appended as the last service
     * argument on every call.
     */
    public Observable<Comments> getComments(String orderId, String pageNo, String pageSize) {
        return service.getComments(this.getToken(), this.getUid(), orderId, pageNo, pageSize, 1).compose(responseAdapter(Comments.class));
    }

    /**
     * id forwarded after the credentials.
     */
    public Observable<ContractContentBean> getContractContent(String id) {
        return service.getContractContent(this.getToken(), this.getUid(), id)
                .compose(responseAdapter(ContractContentBean.class));
    }

    /**
     * Same argument shape as getAssetDetail, with a different endpoint and result type.
     */
    public Observable<ParamMachineDetailBean> getParamMachineDetail(String objOrgId) {
        return service.machineLedgerDetail(this.getToken(), this.getUid(), objOrgId).compose(responseAdapter(ParamMachineDetailBean.class));
    }

    /**
     * One of several popup-select calls (List, All, Page, Third, Fourth, Fifth, Sixth) that all
     * return BaseList of PopupSelectInfoBean. Only getPopupSelectPage takes paging arguments.
     */
    public Observable<BaseList<PopupSelectInfoBean>> getPopupSelectList() {
        return service.getPopupSelectList(this.getToken(), this.getUid())
                .compose(parameterizedAdapter(BaseList.class, PopupSelectInfoBean.class));
    }

    /**
     * taskBillId is the only value besides the credentials.
     */
    public Observable<Void> deleteItem(String taskBillId) {
        return service.deleteItem(this.getToken(), this.getUid(), taskBillId)
                .compose(responseAdapter(Void.class));
    }

    /**
     * All five values, including hmac, are forwarded exactly as given; nothing is computed or
     * validated in this method.
     */
    public Observable<Void> submitFiveFields(String deliverAttach, String faultyCode, String forkliftCode, String hmac, String taskBillId) {
        return service.submitFiveFields(this.getToken(), this.getUid(), deliverAttach, faultyCode, forkliftCode, hmac, taskBillId)
                .compose(responseAdapter(Void.class));
    }

    /**
     * orderId forwarded; the element type is ContractCorrelationContractBean.
     */
    public Observable<BaseList<ContractCorrelationContractBean>> getCorrelatedContracts(String orderId) {
        return service.getCorrelatedContracts(this.getToken(), this.getUid(), orderId)
                .compose(parameterizedAdapter(BaseList.class, ContractCorrelationContractBean.class));
    }

    /**
     * searchType and pageNumber are ints after the two strings.
     */
    public Observable<ParamMachineOutBaseBean> getMachineOutList(String assetCode, String currentOrgId, int searchType, int pageNumber) {
        return service.getMachineOutList(this.getToken(), this.getUid(), assetCode, currentOrgId, searchType, pageNumber).compose(responseAdapter(ParamMachineOutBaseBean.class));
    }

    /**
     * trackCARE fills the third field slot. trackLoadingByFieldsAlt puts trackSTRI in that
     * position and calls a different endpoint.
     */
    public Observable<TrackLoadingBean> trackLoadingByFields(String trackSERV, String trackSPAC, String trackCARE, String trackDetailId) {
        return service.trackLoadingByFields(this.getToken(), this.getUid(), trackSERV, trackSPAC, trackCARE, trackDetailId)
                .compose(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * uid precedes token. The commonProblems array goes through as is, so a null array reaches the
     * service unchanged.
     */
    public Observable<Void> submitArray(String equipmentClassId, String[] commonProblems) {
        return service.submitArray(this.getUid(), this.getToken(), equipmentClassId, commonProblems).compose(responseAdapter(Void.class));
    }

    /**
     * orderId forwarded; the element type is ContractCorrelationMachineBean.
     */
    public Observable<BaseList<ContractCorrelationMachineBean>> getCorrelatedMachines(String orderId) {
        return service.getCorrelatedMachines(this.getToken(), this.getUid(), orderId).compose(parameterizedAdapter(BaseList.class, ContractCorrelationMachineBean.class));
    }

    /**
     * Takes a list of asset codes, where getAssetOutList takes one code plus a location list.
     */
    public Observable<ParamAssetOutBaseBean> getAssetOutListByList(List<String> assetCodeList,
                                                                     List<String> assetTypeList,
                                                                     String currentOrgId,
                                                                     int searchType,
                                                                     int pageNumber) {
        return service.getAssetOutListByList(this.getToken(), this.getUid(), assetCodeList, assetTypeList, currentOrgId, searchType, pageNumber)
                .compose(responseAdapter(ParamAssetOutBaseBean.class));
    }

    /**
     * Same BaseList<AssetTransferListBean> result as getAssetTransfers, with orgId and an int type
     * added.
     */
    public Observable<BaseList<AssetTransferListBean>> getAssetTransferList(String objOrgId, String orgId, int type) {
        return service.getAssetTransferList(this.getToken(), this.getUid(), objOrgId, orgId, type)
                .compose(parameterizedAdapter(BaseList.class, AssetTransferListBean.class));
    }

    /**
     * Sends only the id, with no credentials.
     */
    public Observable<BaseStatusBean> checkStatus(String id) {
        return service.checkStatus(id).compose(responseAdapter(BaseStatusBean.class));
    }

    /**
     * objectId forwarded after the credentials.
     */
    public Observable<Void> submitString(String objectId) {
        return service.submitString(this.getToken(), this.getUid(), objectId).compose(responseAdapter(Void.class));
    }

    /**
     * Credentials only, with no paging.
     */
    public Observable<BaseList<PopupSelectInfoBean>> getPopupSelectAll() {
        return service.getPopupSelectAll(this.getToken(), this.getUid())
                .compose(parameterizedAdapter(BaseList.class, PopupSelectInfoBean.class));
    }

    /**
     * id forwarded after the credentials.
     */
    public Observable<ParentOrderDetail> getParentOrder(String id) {
        return service.getParentOrder(this.getToken(), this.getUid(), id)
                .compose(responseAdapter(ParentOrderDetail.class));
    }

    /**
     * The element type is TransferOperatorHistoryBean.
     */
    public Observable<BaseList<TransferOperatorHistoryBean>> getTransferHistory(String id) {
        return service.getTransferHistory(this.getToken(), this.getUid(), id)
                .compose(parameterizedAdapter(BaseList.class, TransferOperatorHistoryBean.class));
    }

    /**
     * Same shape as trackLoadingByFields with trackSTRI in the third field slot.
     */
    public Observable<TrackLoadingBean> trackLoadingByFieldsAlt(String trackSERV,
                                                                String trackSPAC,
                                                                String trackSTRI,
                                                                String trackDetailId) {
        return service.trackLoadingByFieldsAlt(this.getToken(), this.getUid(), trackSERV, trackSPAC, trackSTRI, trackDetailId)
                .compose(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * uid before token, then objectId.
     */
    public Observable<Void> submitDelete(String objectId) {
        return service.deleteCall(this.getUid(), this.getToken(), objectId).compose(responseAdapter(Void.class));
    }

    /**
     * id forwarded after the credentials.
     */
    public Observable<DailyReportDetailBean> getDailyReportDetail(String id) {
        return service.dailyReportDetail(this.getToken(), this.getUid(), id).compose(responseAdapter(DailyReportDetailBean.class));
    }

    /**
     * The pending-contract queries differ mostly in argument order. Here pageNo and pageSize come
     * before overdueFlag, getPendingContractsByParams puts them after it, and
     * getPendingContractsAlt sends the max date before the min date.
     */
    public Observable<PendingContractRootBean> getPendingContractsByDate(String searchKey, String minPendingDate, String maxPendingDate, int pageNo, int pageSize, int overdueFlag) {
        return service.getPendingContractsByDate(this.getToken(), this.getUid(), searchKey, minPendingDate, maxPendingDate, pageNo, pageSize, overdueFlag).compose(responseAdapter(PendingContractRootBean.class));
    }

    /**
     * The result type is the nested AssetTransferListBean.Unit.
     */
    public Observable<AssetTransferListBean.Unit> getAssetUnit(String orderId) {
        return service.getAssetUnit(this.getToken(), this.getUid(), orderId).compose(responseAdapter(AssetTransferListBean.Unit.class));
    }

    /**
     * The service receives uid, token, then taskBillId ahead of deliverAttach and faultyCode,
     * which differs from this method's parameter order. trackResult is last in both.
     */
    public Observable<Void> updateFourFields(String deliverAttach, String faultyCode, String taskBillId, String trackResult) {
        return service.updateFourFields(this.getUid(), this.getToken(), taskBillId, deliverAttach, faultyCode, trackResult)
                .compose(responseAdapter(Void.class));
    }

    /**
     * Order is uid, taskBillId, token, with the id placed between the two credentials.
     */
    public Observable<Void> cancelItem(String taskBillId) {
        return service.cancelItem(this.getUid(), taskBillId, this.getToken()).compose(responseAdapter(Void.class));
    }

    /**
     * id forwarded after the credentials.
     */
    public Observable<DemandDetailBean> getDemandDetail(String id) {
        return service.totalLeaseDetail(this.getToken(), this.getUid(), id)
                .compose(responseAdapter(DemandDetailBean.class));
    }

    /**
     * uid before token, then priceOrderNo.
     */
    public Observable<PriceOrderDetailBean> getPriceOrderDetail(String priceOrderNo) {
        return service.truckInfoPost(this.getUid(), this.getToken(), priceOrderNo)
                .compose(responseAdapter(PriceOrderDetailBean.class));
    }

    /**
     * The only popup-select call that takes a page number and size.
     */
    public Observable<BaseList<PopupSelectInfoBean>> getPopupSelectPage(int pageNo, int pageSize) {
        return service.getPopupSelectPage(this.getToken(), this.getUid(), pageNo, pageSize)
                .compose(parameterizedAdapter(BaseList.class, PopupSelectInfoBean.class));
    }

    /**
     * mainTrackId and subTrackId are ints; the other five are strings forwarded in declared order.
     */
    public Observable<Void> submitMultiFields(String faultyCode, String forkliftCode, int mainTrackId, String remark, int subTrackId, String trackDetailId, String trackMemo) {
        return service.submitMultiFields(this.getToken(), this.getUid(), faultyCode, forkliftCode, mainTrackId, remark, subTrackId, trackDetailId, trackMemo)
                .compose(responseAdapter(Void.class));
    }

    /**
     * errProblemIds is one string, so joining several ids is left to the caller.
     */
    public Observable<Void> submitSimple(String errProblemIds) {
        return service.submitSimple(this.getToken(), this.getUid(), errProblemIds).compose(responseAdapter(Void.class));
    }

    /**
     * demandStatus and pageNumber follow the credentials.
     */
    public Observable<DemandBaseListBean> getDemandPage(int demandStatus, int pageNumber) {
        return service.totalDemandList(this.getToken(), this.getUid(), demandStatus, pageNumber)
                .compose(responseAdapter(DemandBaseListBean.class));
    }

    /**
     * uid before token, then quoteBillStatus and pageNumber.
     */
    public Observable<ConsultingPriceListBean> getConsultingPrices(int quoteBillStatus, int pageNumber) {
        return service.truckInfoList(this.getUid(), this.getToken(), quoteBillStatus, pageNumber)
                .compose(responseAdapter(ConsultingPriceListBean.class));
    }

    /**
     * A ride's details, ApiService.carRideDetail: the unit's id, the ride's id and the type.
     */
    public Observable<AssetTransfersDetailBean> getAssetTransfersDetail(String assetOrgtId, String transferOrgId, int transferType) {
        return service.carRideDetail(this.getToken(), this.getUid(), assetOrgtId, transferOrgId, transferType)
                .compose(responseAdapter(AssetTransfersDetailBean.class));
    }

    /**
     * Twelve values go to the service in their declared order after token and uid. openScope is a
     * boxed Integer and may be null, and contactData is an array.
     */
    public Observable<Circle> createCircle(Integer openScope, String classId, String[] contactData, String chargerMobile, String contactPerson, String content, String countyCode, String higherOrgId, String resourceLinks, String resourceSize, String status, String title) {
        return service.messageServicePost(this.getToken(), this.getUid(), openScope, classId, contactData, chargerMobile, contactPerson, content, countyCode, higherOrgId, resourceLinks, resourceSize, status, title).compose(responseAdapter(Circle.class));
    }

    /**
     * orderSettleInfoId comes before the credentials.
     */
    public Observable<Void> submitOrderSettleInfo(String orderSettleInfoId) {
        return service.submitOrderSettleInfo(orderSettleInfoId, this.getToken(), this.getUid()).compose(responseAdapter(Void.class));
    }

    /**
     * Appends the Android release string from Build.VERSION.RELEASE, such as "13", after the
     * credentials.
     */
    public Observable<AttendanceDeviceBean> getAttendanceDevice() {
        return service.attendanceDevice(this.getToken(), this.getUid(), Build.VERSION.RELEASE)
                .compose(responseAdapter(AttendanceDeviceBean.class));
    }

    /**
     * userId is sent alongside the session uid, in uid-first order.
     */
    public Observable<PrivacyInfo> getPrivacyInfo(String userId) {
        return service.callBind(this.getUid(), this.getToken(), userId).compose(responseAdapter(PrivacyInfo.class));
    }

    /**
     * Sends a single empty string and no credentials. getHomePage, getUpload and getStrings follow
     * the same pattern.
     */
    public Observable<BaseList<TransportSupplierListBean>> getTransportSuppliers() {
        return service.getTransportSuppliers("").compose(parameterizedAdapter(BaseList.class, TransportSupplierListBean.class));
    }
    /**
     * The service receives residualOil before delayReason, the reverse of this signature. The swap
     * happens only in this call, so callers use the order declared here.
     */
    public Observable<Void> submitCommon(String trackId, String assetCode, long equipmentRentId, String trackDetailId, String trackType, List<String> delayReason, List<String> residualOil) {
        return service.submitCommon(this.getToken(), this.getUid(), trackId, assetCode, equipmentRentId, trackDetailId, trackType, residualOil, delayReason).compose(responseAdapter(Void.class));
    }

    /**
     * objectId forwarded after the credentials.
     */
    public Observable<Void> deleteCircleReply(String objectId) {
        return service.commentDel(this.getToken(), this.getUid(), objectId).compose(responseAdapter(Void.class));
    }

    /**
     * Credentials only.
     */
    public Observable<DeviceVerifyStatus> getDeviceVerifyStatus() {
        return service.getDeviceVerifyStatus(this.getToken(), this.getUid()).compose(responseAdapter(DeviceVerifyStatus.class));
    }

    /**
     * uid before token; isHcus is an int forwarded after phoneNo.
     */
    public Observable<PrivacyInfo> getPrivacyInfoByType(String phoneNo, int isHcus) {
        return service.getPrivacyInfoByType(this.getUid(), this.getToken(), phoneNo, isHcus).compose(responseAdapter(PrivacyInfo.class));
    }

    /**
     * countyCode and a paging pair follow the credentials.
     */
    public Observable<TruckBaseBean> getTruckBase(String countyCode, int currentPage, int pageSize) {
        return service.getTruckBase(this.getToken(), this.getUid(), countyCode, currentPage, pageSize).compose(responseAdapter(TruckBaseBean.class));
    }

    /**
     * Writes the current token and uid into the caller's bean before sending. Any earlier values
     * there are overwritten, and the caller's object keeps the new ones afterwards.
     */
    public Observable<TrackLoadingBean> submitAssetTransfer(AssetTransfersDetailBean transfersDetailBean) {
        transfersDetailBean.setToken(getToken());
        transfersDetailBean.setUid(getUid());
        return service.asset_transfers_loading(transfersDetailBean).compose(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * Order is uid, taskBillId, token, the same as cancelItem.
     */
    public Observable<Void> submitTaskBill(String taskBillId) {
        return service.submitTaskBill(this.getUid(), taskBillId, this.getToken()).compose(responseAdapter(Void.class));
    }

    /**
     * Adds credentials only when isLoggedIn is true. A logged-out call sends the map with whatever
     * token or uid entries the caller put there, if any. The caller's map is modified, so it must
     * accept put.
     */
    public Observable<MachineInfo> getMachineInfoByMap(Map<String, Object> params) {
        if (isLoggedIn()) {
            params.put("token", this.getToken());
            params.put("uid", this.getUid());
        }
        return service.machineInfo(params).compose(responseAdapter(MachineInfo.class));
    }

    /**
     * overdueFlag sits before pageNo and pageSize here.
     */
    public Observable<PendingContractRootBean> getPendingContractsByParams(String searchKey, String minPendingDate, String maxPendingDate, int overdueFlag, int pageNo, int pageSize) {
        return service.getPendingContractsByParams(this.getToken(), this.getUid(), searchKey, minPendingDate, maxPendingDate, overdueFlag, pageNo, pageSize).compose(responseAdapter(PendingContractRootBean.class));
    }

    /**
     * Collects telephony, Wi-Fi and Build identifiers and sends them in one report. The annotation
     * only silences lint warnings, so without the needed permission the telephony reads can throw,
     * which the try block absorbs.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public Observable<HttpResponse> getDeviceInfo() {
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
        return service.devicesInfo(1, androidId, deviceId, subscriberId, simSerialNumber, phoneNumber, Build.SERIAL, macAddress, Build.BOARD, Build.BRAND, Build.MODEL, Build.BOOTLOADER, Build.FINGERPRINT, Build.HARDWARE, "", Build.DEVICE, Build.DISPLAY, Build.ID, Build.HOST, Build.PRODUCT, Build.HOST, Build.MANUFACTURER, Build.USER, appId).compose(classAdapter(HttpResponse.class));
    }

    /**
     * Same in-place credential write as submitAssetTransfer, sent to a different endpoint.
     */
    public Observable<TrackLoadingBean> submitAssetTransferAlt(AssetTransfersDetailBean transfersDetailBean) {
        transfersDetailBean.setToken(getToken());
        transfersDetailBean.setUid(getUid());
        return service.asset_transfers_receive_asset(transfersDetailBean).compose(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * AFTR is forwarded as the fourth argument, after orderId.
     */
    public Observable<TrackLoadingBean> trackLoadingPair(String orderId, String AFTR) {
        return service.trackLoadingPair(this.getToken(),this.getUid(), orderId, AFTR).compose(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * Same argument order as getMachineDetail: assetOrgtId, uid, token.
     */
    public Observable<MachineInfo> getMachineOwner(String assetOrgtId) {
        return service.machineDetail(assetOrgtId, this.getUid(), this.getToken())
                .compose(responseAdapter(MachineInfo.class));
    }

    /**
     * id forwarded; the element type is ProjectContractListBean.
     */
    public Observable<BaseList<ProjectContractListBean>> getProjectContracts(String id) {
        return service.getProjectContracts(this.getToken(), this.getUid(), id)
                .compose(parameterizedAdapter(BaseList.class, ProjectContractListBean.class));
    }

    /**
     * The service gets trackTime first and deliverAttach last, so this signature's first parameter
     * ends up in the final slot.
     */
    public Observable<Void> submitSixFields(String deliverAttach, String trackTime, String faultyCode, String forkliftCode, String trackResult, String trackDetailId) {
        return service.submitSixFields(this.getToken(),this.getUid(),trackTime,faultyCode,forkliftCode,trackResult, trackDetailId, deliverAttach)
                .compose(responseAdapter(Void.class));
    }

    /**
     * uid before token, then id.
     */
    public Observable<Void> submitById(String id) {
        return service.submitById(getUid(), getToken(), id).compose(responseAdapter(Void.class));
    }

    /**
     * Credentials only.
     */
    public Observable<FinanceInfo> getFinanceInfo() {
        return service.bankInfoTree(getToken(), getUid()).compose(responseAdapter(FinanceInfo.class));
    }

    /**
     * id forwarded after the credentials.
     */
    public Observable<ProjectDetailInfo> getProjectDetail(String id) {
        return service.getProjectDetail(this.getToken(), this.getUid(), id).compose(responseAdapter(ProjectDetailInfo.class));
    }

    /**
     * objectId forwarded after the credentials.
     */
    public Observable<Void> submitObject(String objectId) {
        return service.submitObject(this.getToken(), this.getUid(), objectId)
                .compose(responseAdapter(Void.class));
    }

    /**
     * Single trackId after the credentials.
     */
    public Observable<TrackLoadingBean> trackLoadingByTrackId(String trackId) {
        return service.trackLoadingByTrackId(this.getToken(), this.getUid(), trackId).compose(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * Credentials only.
     */
    public Observable<HkTokenBean> getHkToken() {
        return service.machineHKVideo(this.getToken(), this.getUid()).compose(responseAdapter(HkTokenBean.class));
    }

    /**
     * The element type is ProjectLedgerBean.
     */
    public Observable<BaseList<ProjectLedgerBean>> getProjectLedgers() {
        return service.getProjectLedgers(this.getToken(), this.getUid())
                .compose(parameterizedAdapter(BaseList.class, ProjectLedgerBean.class));
    }

    /**
     * The service order is uid then token. getUserInfoByName calls the same service method with
     * values supplied by the caller.
     */
    public Observable<UserInfo> getUserInfo() {
        return service.accountData(getUid(), getToken()).compose(responseAdapter(UserInfo.class));
    }

    /**
     * Wraps the list with the session uid and token in a new InvoiceSubmitBean, so the request
     * body is that bean rather than separate fields. The caller's list is passed in, not copied
     * here.
     */
    public Observable<InvoiceSubmitSuccessBean> submitInvoice(List<InvoiceRecognitionSuccessBean> dataList) {
        InvoiceSubmitBean data = new InvoiceSubmitBean(dataList,getUid(),getToken());
        return service.invoiceSubmit(data).compose(responseAdapter(InvoiceSubmitSuccessBean.class));
    }

    /**
     * id is a string and orderId a long; both go through unchanged with the approval list.
     */
    public Observable<Void> submitWithList(String id, long orderId, List<String> approvalList) {
        return service.submitWithList(getToken(), getUid(), id, orderId, approvalList).compose(responseAdapter(Void.class));
    }

    /**
     * The machine's (type is its mid) track between two times, turned into strings by
     * concatenation, so a beginTime of 1000 becomes "1000".
     */
    public Observable<BaseList<MachineHistory>> getMachineHistory(String type, long beginTime, long endTime) {
        return service.serviceMachineHistory(type, this.getToken(),this.getUid(),beginTime+"",endTime+"")
                .compose(parameterizedAdapter(BaseList.class, MachineHistory.class));
    }

    /**
     * id and a paging pair follow the credentials.
     */
    public Observable<ProjectManagerBean> getProjectManager(String id, int pageNo, int pageSize) {
        return service.getProjectManager(this.getToken(), this.getUid(), id, pageNo, pageSize)
                .compose(responseAdapter(ProjectManagerBean.class));
    }
    //自定义用户id，查询用户信息
    public Observable<UserInfo> getUserInfoByName(String uid, String token) {
        // Neither value comes from UserSession, so this works with any uid and token pair the
        // caller holds, regardless of the current login.
        return service.accountData(uid, token).compose(responseAdapter(UserInfo.class));
    }

    /**
     * statisticsList is a list and serv a single string, both after the credentials.
     */
    public Observable<TrackLoadingBean> trackLoadingList(List<String> statisticsList, String serv) {
        return service.trackLoadingList(this.getToken(),this.getUid(), statisticsList, serv)
                .compose(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * stageDeliveryRatio is a string and id a long. submitArrayJson sends a ratio of the same name
     * with a JSONArray.
     */
    public Observable<Void> submitStageDelivery(String stageDeliveryRatio, long id, List<String> attachUrl) {
        return service.submitStageDelivery(this.getToken(), this.getUid(), stageDeliveryRatio, id, attachUrl).compose(responseAdapter(Void.class));
    }

    /**
     * Sends one empty string and no credentials.
     */
    public Observable<HomePageBean> getHomePage() {
        return service.getHomePage("").compose(responseAdapter(HomePageBean.class));
    }

    /**
     * The element type is ProjectMachineListBean.
     */
    public Observable<BaseList<ProjectMachineListBean>> getProjectMachines(String id) {
        return service.getProjectMachines(this.getToken(), this.getUid(), id)
                .compose(parameterizedAdapter(BaseList.class, ProjectMachineListBean.class));
    }

    /**
     * No credentials, just the paging pair.
     */
    public Observable<WindPowerListBean> getWindPowerList(int pageNo, int pageSize) {
        return service.getWindPowerList(pageNo,pageSize).compose(responseAdapter(WindPowerListBean.class));
    }

    /**
     * The four lists go to the service in the given order; their lengths are not compared here.
     */
    public Observable<Void> submitDeliveryRoads(String projectId, List<String> deliveryPeriodStartList, List<String> deliveryPeriodEndList, List<String> deliveryRoadAddressList, List<String> deliveryRoadNameList) {
        return service.submitDeliveryRoads(this.getToken(), this.getUid(), projectId, deliveryPeriodStartList, deliveryPeriodEndList, deliveryRoadAddressList, deliveryRoadNameList).compose(responseAdapter(Void.class));
    }

    /**
     * operateType and the id list follow the credentials.
     */
    public Observable<Void> submitDeliveryRoadOperation(String operateType, List<String> deliveryRoadAddressIds) {
        return service.submitDeliveryRoadOperation(this.getToken(), this.getUid(), operateType, deliveryRoadAddressIds).compose(responseAdapter(Void.class));
    }

    /**
     * Empty string argument, no credentials; the result type is UpLoadBean, as in uploadFile.
     */
    public Observable<UpLoadBean> getUpload() {
        return service.getUpload("").compose(responseAdapter(UpLoadBean.class));
    }

    /**
     * Credentials only; getOrderProjectsAlt returns the same type from another endpoint.
     */
    public Observable<BaseList<OrderProjectInfoBean>> getOrderProjects() {
        return service.getOrderProjects(this.getToken(), this.getUid())
                .compose(parameterizedAdapter(BaseList.class, OrderProjectInfoBean.class));
    }

    /**
     * Uses classAdapter, as getBaseStatus does.
     */
    public Observable<BaseStatusBean> getBaseStatusAlt() {
        return service.getBaseStatusAlt(this.getToken(), this.getUid()).compose(classAdapter(BaseStatusBean.class));
    }

    /**
     * Same pattern as submitAssetTransfer but with a MiddleTransferDetailBean, which is changed in
     * place.
     */
    public Observable<TrackLoadingBean> submitMiddleTransfer(MiddleTransferDetailBean transfersDetailBean) {
        transfersDetailBean.setToken(getToken());
        transfersDetailBean.setUid(getUid());
        return service.asset_transfers_add(transfersDetailBean).compose(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * All eight values, including actualWeight and isBlendLoad, are strings.
     * trackLoadingWithWeight sends weight and blend load as Double and Integer.
     */
    public Observable<TrackLoadingBean> trackLoadingEight(String trackId, String trackTime, String deliverAttach, String faultyCode, String forkliftCode, String actualWeight, String isBlendLoad, String trackResult) {
        return service.trackLoadingEight(this.getToken(),this.getUid(),trackId, trackTime, deliverAttach, faultyCode,forkliftCode,actualWeight, isBlendLoad, trackResult)
                .compose(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * id forwarded after the credentials.
     */
    public Observable<ProjectMachineAndContractNumber> getProjectMachineAndContracts(String id) {
        return service.getProjectMachineAndContracts(this.getToken(), this.getUid(), id).compose(responseAdapter(ProjectMachineAndContractNumber.class));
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
    public Observable<BaseStatusBean> getBaseStatusWithValue(String equipmentClassName, Double resultCode, String iphone, String uloc, String playerId, String equipmentClassId) {
        return service.getBaseStatusWithValue(this.getToken(), this.getUid(), equipmentClassName, resultCode, iphone, uloc, playerId, equipmentClassId).compose(classAdapter(BaseStatusBean.class));
    }

    /**
     * Adds uid and token to the caller's map, replacing any entries with those keys, then sends
     * the map. The caller sees the added keys afterwards.
     */
    public Observable<Void> submitParams(HashMap<String, Object> params) {
        params.put("uid",this.getUid());
        params.put("token",this.getToken());
        return service.submitParams(params).compose(responseAdapter(Void.class));
    }

    /**
     * Same result type as getOrderProjects, from a different endpoint.
     */
    public Observable<BaseList<OrderProjectInfoBean>> getOrderProjectsAlt() {
        return service.getOrderProjectsAlt(this.getToken(), this.getUid()).compose(parameterizedAdapter(BaseList.class, OrderProjectInfoBean.class));
    }

    /**
     * The three strings follow the credentials in declared order.
     */
    public Observable<BaseList<ProjectOutMachineBean>> getProjectOutMachines(String projectName, String equipmentModel, String projectId) {
        return service.getProjectOutMachines(this.getToken(), this.getUid(), projectName, equipmentModel, projectId)
                .compose(parameterizedAdapter(BaseList.class, ProjectOutMachineBean.class));
    }

    /**
     * Shortcut for getRegisterStateByType with type 1; no credentials are sent.
     */
    public Observable<RegisterState> getRegisterState(String phone) {
        return getRegisterStateByType(phone,1);
    }

    /**
     * Packs token, uid, action and the caller's map into a new EventExecuteBean and sends that
     * bean as the request. The map itself is not modified here.
     */
    public Observable<Void> executeEvent(int action, Map<String, Object> map) {
        EventExecuteBean eventExecuteBean = new EventExecuteBean();
        eventExecuteBean.setToken(this.getToken());
        eventExecuteBean.setUid(this.getUid());
        eventExecuteBean.setAction(action);
        eventExecuteBean.setParams(map);
        return service.reportTimePoint(eventExecuteBean).compose(responseAdapter(Void.class));
    }


    /**
     * trackId, trackTime, serv and trackDetailId keep their declared order.
     */
    public Observable<TrackLoadingBean> trackLoadingFour(String trackId, String trackTime, String serv, String trackDetailId) {
        return service.trackLoadingFour(this.getToken(),this.getUid(),trackId,trackTime,serv,trackDetailId).compose(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * checkStatus is an int after leaseOrderNo.
     */
    public Observable<BaseList<InventoryListBean>> getInventoryList(String leaseOrderNo, int checkStatus) {
        return service.getInventoryList(this.getToken(),this.getUid(), leaseOrderNo, checkStatus)
                .compose(parameterizedAdapter(BaseList.class, InventoryListBean.class));
    }

    /**
     * The element type is ProjectSettlementListBean.
     */
    public Observable<BaseList<ProjectSettlementListBean>> getProjectSettlements(String id) {
        return service.getProjectSettlements(this.getToken(), this.getUid(), id)
                .compose(parameterizedAdapter(BaseList.class, ProjectSettlementListBean.class));
    }

    /**
     * phone and type are the only values sent.
     */
    public Observable<RegisterState> getRegisterStateByType(String phone, int type) {
        return service.checkPhone(phone,type).compose(responseAdapter(RegisterState.class));
    }

    /**
     * id comes before token and uid.
     */
    public Observable<Void> submitWithId(String id) {
        return service.submitWithId(id, this.getToken(), this.getUid()).compose(responseAdapter(Void.class));
    }

    /**
     * The element type is Long, passed to parameterizedAdapter in the same way as bean types.
     */
    public Observable<BaseList<Long>> getLongList(long lastTime, int refreshMode) {
        return service.getLongList(this.getToken(),this.getUid(),lastTime,refreshMode)
                .compose(parameterizedAdapter(BaseList.class, Long.class));
    }

    /**
     * The asset id list follows leaseOrderNo and shortId.
     */
    public Observable<BaseList<InventoryCheckAssetBean>> getInventoryCheckAssets(String leaseOrderNo, String shortId, List<String> assetOrgtIds) {
        return service.getInventoryCheckAssets(this.getToken(),this.getUid(), leaseOrderNo, shortId, assetOrgtIds)
                .compose(parameterizedAdapter(BaseList.class, InventoryCheckAssetBean.class));
    }

    /**
     * signTime is a long sent as given; getAttendanceAlt sends only credentials to another
     * endpoint.
     */
    public Observable<AttendanceBean> getAttendance(long signTime) {
        return service.getAttendance(this.getToken(),this.getUid(),signTime).compose(responseAdapter(AttendanceBean.class));
    }

    /**
     * faultyReason takes the third field slot after trackId and trackTime.
     */
    public Observable<TrackLoadingBean> trackLoadingWithFaultyReason(String trackId, String trackTime, String faultyReason, String trackDetailId) {
        return service.trackLoadingWithFaultyReason(this.getToken(),this.getUid(),trackId,trackTime,faultyReason,trackDetailId)
                .compose(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * The service order is lookingForMsg, imgUrls, trackId, swTaskId, lookingForClass, then token
     * and uid. imgUrls moves ahead of trackId compared with this signature.
     */
    public Observable<Void> submitLookingFor(String lookingForMsg, String trackId, String swTaskId, String[] imgUrls, String[] lookingForClass) {
        return service.submitLookingFor(lookingForMsg,imgUrls, trackId,swTaskId, lookingForClass, this.getToken(), this.getUid()).compose(responseAdapter(Void.class));
    }

    /**
     * Credentials only.
     */
    public Observable<BaseList<TransferAddressBean>> getTransferAddresses() {
        return service.getTransferAddresses(this.getToken(), this.getUid()).compose(parameterizedAdapter(BaseList.class, TransferAddressBean.class));
    }

    /**
     * invoiceRecordId forwarded after the credentials.
     */
    public Observable<InvoiceDetailBean> getInvoiceDetail(String invoiceRecordId) {
        return service.invoiceDetail(this.getToken(), this.getUid(), invoiceRecordId).compose(responseAdapter(InvoiceDetailBean.class));
    }

    /**
     * Credentials only, unlike getAttendance.
     */
    public Observable<AttendanceBean> getAttendanceAlt() {
        return service.getAttendanceAlt(this.getToken(), this.getUid()).compose(responseAdapter(AttendanceBean.class));
    }

    /**
     * uid before token; testFlag is a string here.
     */
    public Observable<BecomeBusinessBean> getBecomeBusiness(String countyCode, String testFlag) {
        return service.myCustomerAdd(this.getUid(), this.getToken(), countyCode, testFlag).compose(responseAdapter(BecomeBusinessBean.class));
    }

    /**
     * forwardPrice is a boxed Long and may be null. The twelve values follow uid and token in
     * declared order.
     */
    public Observable<SubmitPriceOrderBean> submitPriceOrder(int equipmentCount, String equipmentModel, String projectCode, Long forwardPrice, String operatorName, String quoteBillSource, String rentRemark, String coordinates, String rentAddress, String rentDate, String[] equipAttach, String[] equipCharacteristicList) {
        return service.truckInfoAdd(this.getUid(), this.getToken(), equipmentCount, equipmentModel, projectCode, forwardPrice, operatorName, quoteBillSource, rentRemark, coordinates, rentAddress, rentDate, equipAttach, equipCharacteristicList).compose(responseAdapter(SubmitPriceOrderBean.class));
    }

    /**
     * uid before token.
     */
    public Observable<BaseList<AddressInfo>> getAddresses() {
        return service.addressHistory(this.getUid(), this.getToken()).compose(parameterizedAdapter(BaseList.class, AddressInfo.class));
    }

    /**
     * invoiceStatus is an int after the credentials.
     */
    public Observable<BaseList<MeInvoiceListBean>> getMeInvoices(int invoiceStatus) {
        return service.invoiceTree(getToken(), getUid(), invoiceStatus)
                .compose(parameterizedAdapter(BaseList.class, MeInvoiceListBean.class));
    }

    /**
     * Credentials only; the reasons for uploading later (ApiService.fillReasonList).
     */
    public Observable<BaseList<ReasonBean>> getReasons() {
        return service.fillReasonList(this.getToken(), this.getUid())
                .compose(parameterizedAdapter(BaseList.class, ReasonBean.class));
    }

    /**
     * assetCode forwarded after the credentials.
     */
    public Observable<Void> submitAssetCode(String assetCode) {
        return service.submitAssetCode(this.getToken(), this.getUid(), assetCode).compose(responseAdapter(Void.class));
    }

    /**
     * The only request method here that applies no adapter. The service result is chained through
     * r and then j with the values shown, so none of the adapters used elsewhere is applied.
     */
    public Observable<BaseStatusBean> getBaseStatusRx(long orderBillNo, int objectSource, long testFlag, String workerDeviceId,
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Credentials only.
     */
    public Observable<BaseList<AddressTypeBean>> getAddressTypes() {
        return service.addressTypeList(this.getToken(), this.getUid())
                .compose(parameterizedAdapter(BaseList.class, AddressTypeBean.class));
    }

    /**
     * uid-first with no arguments. getLesseeInfo adds a phone number and calls another endpoint.
     */
    public Observable<LesseeInfo> getLessee() {
        return service.leaseInfo(getUid(), getToken())
                .compose(responseAdapter(LesseeInfo.class));
    }

    /**
     * getUid is called twice, so the session uid fills both the second and the third service
     * argument.
     */
    public Observable<DailyReportListRootBean> getDailyReportPage(int pageNo, int pageSize) {
        return service.getDailyReportPage(getToken(), getUid(), getUid(), pageNo, pageSize)
                .compose(responseAdapter(DailyReportListRootBean.class));
    }

    /**
     * Sends no session credentials. The password slot gets null and codeType is the third
     * argument. loginWithPassword uses the same service method with a password and a fixed 1.
     */
    public Observable<LoginInfo> login(String telphone, int codeType) {
        return service.customerTwoPhase(telphone, null, codeType).compose(responseAdapter(LoginInfo.class));
    }

    /**
     * Same in-place credential write as submitMiddleTransfer, to another endpoint.
     */
    public Observable<TrackLoadingBean> submitMiddleTransferAlt(MiddleTransferDetailBean transfersDetailBean) {
        transfersDetailBean.setToken(getToken());
        transfersDetailBean.setUid(getUid());
        return service.asset_add_done(transfersDetailBean).compose(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * The machines that can enter an order (ApiService.searchMachineTreeMachine): the callers pass
     * the order's brand, standard, type model and second type.
     */
    public Observable<BaseList<AdmissionMachineBean>> getAdmissionMachines(String radiusAddr, String equipmentTypeId, String equipmentModel, String equipmentAttach) {
        return service.searchMachineTreeMachine(this.getToken(), this.getUid(), radiusAddr, equipmentTypeId, equipmentModel, equipmentAttach).compose(parameterizedAdapter(BaseList.class, AdmissionMachineBean.class));
    }

    /**
     * Sends the token but not the uid. getToken returns "" unless a uid is stored, so a non-empty
     * token still depends on a stored uid.
     */
    public Observable<BaseList<MachineParentType>> getMachineParentTypes() {
        return service.getMachineParentTypes(this.getToken())
                .compose(parameterizedAdapter(BaseList.class, MachineParentType.class));
    }

    /**
     * uid, token, type, page in that order; getResultSponsor uses the same order.
     */
    public Observable<ResultReceiver> getResultReceiver(int type, int page) {
        return service.serviceCallList(this.getUid(), getToken(), type, page)
                .compose(responseAdapter(ResultReceiver.class));
    }

    /**
     * Same service method as login, with the password filled in and a fixed 1 in the third slot.
     */
    public Observable<LoginInfo> loginWithPassword(String telphone, String password) {
        return service.customerTwoPhase(telphone, password, 1).compose(responseAdapter(LoginInfo.class));
    }

    /**
     * No credentials; oderId is sent first.
     */
    public Observable<ThirdPartyBean> getThirdParty(String oderId, String orgId, String orderProjectCode, int thirdSystemCode) {
        return service.getThirdParty(oderId, orgId, orderProjectCode, thirdSystemCode)
                .compose(responseAdapter(ThirdPartyBean.class));
    }

    /**
     * No credentials, just type and pageNumber.
     */
    public Observable<AllNewListBean> getAllNewList(int type, int pageNumber) {
        return service.getNewsList(type, pageNumber)
                .compose(responseAdapter(AllNewListBean.class));
    }

    /**
     * fileName follows the credentials.
     */
    public Observable<FileLink> getFileLinkByName(String fileName) {
        return service.getFileLinkByName(this.getToken(), this.getUid(), fileName)
                .compose(responseAdapter(FileLink.class));
    }

    /**
     * The element type is RelatedContractBean.
     */
    public Observable<BaseList<RelatedContractBean>> getRelatedContracts(String id) {
        return service.getRelatedContracts(this.getToken(), this.getUid(), id)
                .compose(parameterizedAdapter(BaseList.class, RelatedContractBean.class));
    }

    /**
     * Sends nothing but the credentials.
     */
    public Observable<Void> submitAction() {
        return service.submitAction(this.getToken(), this.getUid()).compose(responseAdapter(Void.class));
    }

    /**
     * urlCacheId forwarded after the credentials.
     */
    public Observable<Void> submitUrlCache(String urlCacheId) {
        return service.submitUrlCache(this.getToken(), this.getUid(), urlCacheId).compose(responseAdapter(Void.class));
    }

    /**
     * The element type is ApprovalPrecessBean.
     */
    public Observable<BaseList<ApprovalPrecessBean>> getApprovalProcess(String id) {
        return service.getApprovalProcess(this.getToken(), this.getUid(), id)
                .compose(parameterizedAdapter(BaseList.class, ApprovalPrecessBean.class));
    }

    /**
     * customerAssetOrgId forwarded after the credentials.
     */
    public Observable<BaseList<MachineBrandBean>> getMachineBrands(String customerAssetOrgId) {
        return service.getMachineBrands(this.getToken(), this.getUid(), customerAssetOrgId)
                .compose(parameterizedAdapter(BaseList.class, MachineBrandBean.class));
    }

    /**
     * The element type is RelatedMachineBean.
     */
    public Observable<BaseList<RelatedMachineBean>> getRelatedMachines(String id) {
        return service.getRelatedMachines(this.getToken(), this.getUid(), id)
                .compose(parameterizedAdapter(BaseList.class, RelatedMachineBean.class));
    }

    /**
     * changeOrderAmount is a long; the other values are strings or a list, in declared order.
     */
    public Observable<Void> submitProjectPayment(String projectPaymentRatio, String id, long changeOrderAmount, List<String> deliveryItem) {
        return service.submitProjectPayment(this.getToken(), this.getUid(), projectPaymentRatio, id, changeOrderAmount, deliveryItem).compose(responseAdapter(Void.class));
    }

    /**
     * uid before token. gpsXbzAdrId is an int among the string ids.
     */
    public Observable<Void> submitOptBillDetail(String optBillDetailId, String trackId, int gpsXbzAdrId, String operateType, String optBillId) {
        return service.submitOptBillDetail(this.getUid(), this.getToken(), optBillDetailId, trackId, gpsXbzAdrId, operateType, optBillId).compose(responseAdapter(Void.class));
    }

    /**
     * Credentials only.
     */
    public Observable<BaseList<PopupSelectInfoBean>> getPopupSelectThird() {
        return service.getPopupSelectThird(this.getToken(), this.getUid())
                .compose(parameterizedAdapter(BaseList.class, PopupSelectInfoBean.class));
    }

    /**
     * The owner's machines on the distribution map; searchType (the tab) is the only filter.
     */
    public Observable<BaseList<MachineInfo>> getMachineList(int searchType) {
        return service.equipmentLocation(this.getToken(), this.getUid(), searchType)
                .compose(parameterizedAdapter(BaseList.class, MachineInfo.class));
    }

    /**
     * Carries two uids: the session uid in the second slot and the caller's uid in the third,
     * followed by the phone.
     */
    public Observable<BaseList<AssetTypeOrStatusBean>> getAssetTypesByName(String uid, String phone) {
        return service.getAssetTypesByName(getToken(), getUid(), uid, phone).compose(parameterizedAdapter(BaseList.class, AssetTypeOrStatusBean.class));
    }

    /**
     * Sends only the content string, and uses responseAdapter where the other BaseStatusBean calls
     * mostly use classAdapter.
     */
    public Observable<BaseStatusBean> getBaseStatusFour(String sbMsg1Content) {
        return service.getBaseStatusFour(sbMsg1Content).compose(responseAdapter(BaseStatusBean.class));
    }

    /**
     * Sends the uid but no token.
     */
    public Observable<HttpResponse> getHttpResponse(String clientName) {
        return service.BindMessageTool(this.getUid(),clientName).compose(responseAdapter(HttpResponse.class));
    }

    /**
     * type, bulkItemNo and projectCode follow the credentials. The element type is the nested
     * AssetTransfersDetailBean.RideAssets.
     */
    public Observable<BaseList<AssetTransfersDetailBean.RideAssets>> getRideAssets(String type, String bulkItemNo, String projectCode) {
        return service.getRideAssets(this.getToken(), this.getUid(), type, bulkItemNo, projectCode).compose(parameterizedAdapter(BaseList.class, AssetTransfersDetailBean.RideAssets.class));
    }

    /**
     * Credentials only.
     */
    public Observable<MachineLedgerBaseBean> getMachineLedger() {
        return service.getMachineLedgetStatistics(this.getToken(), this.getUid()).compose(responseAdapter(MachineLedgerBaseBean.class));
    }

    /**
     * The caller's uid is sent after the session uid.
     */
    public Observable<BaseList<UserRoleBean>> getUserRoles(String uid) {
        return service.getUserRoles(this.getToken(), this.getUid(), uid)
                .compose(parameterizedAdapter(BaseList.class, UserRoleBean.class));
    }

    /**
     * id first, then token and uid.
     */
    public Observable<Void> deleteById(String id) {
        return service.deleteById(id, this.getToken(), this.getUid()).compose(responseAdapter(Void.class));
    }

    /**
     * Reads no credentials. The type string is built from a fixed boundary constant and passed to
     * x.d, and the body is made from the file itself. content.getName() is dereferenced, so a null
     * file cannot be sent.
     */
    public Observable<UpLoadBean> uploadFile(File content) {
        String boundary = "LamfireFormBoundaryucJiylDzwZWyoOSF";
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data; boundary=" + boundary), content);
        // "file" and content.getName() are handed to MultipartBody.Part.createFormData with the body. getName gives only the
        // last path segment, e.g. photo.jpg for /sdcard/photo.jpg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", content.getName(), requestBody);
        // Uses classAdapter for the UpLoadBean result, while getUpload uses responseAdapter for
        // the same type.
        return service.uploadFile(part).compose(classAdapter(UpLoadBean.class));
    }

    /**
     * Credentials only.
     */
    public Observable<BaseList<AssetMachineBean>> getAssetMachines() {
        return service.getAssetMachines(this.getToken(), this.getUid()).compose(parameterizedAdapter(BaseList.class,AssetMachineBean.class));
    }

    /**
     * The owner's machines of one list type (the tab) and page; compare getEquipmentPage, which
     * returns MyEquipmenMachinetList.
     */
    public Observable<MyEquipmentList> getMyEquipments(int type, int page) {
        return service.getMyMachine(this.getToken(), this.getUid(), type, page).compose(responseAdapter(MyEquipmentList.class));
    }

    /**
     * The element type is String. An empty string is the only argument.
     */
    public Observable<BaseList<String>> getStrings() {
        return service.getStrings("").compose(parameterizedAdapter(BaseList.class,String.class));
    }

    /**
     * Same effect as submitParams: the same service method and the same key injection into the
     * caller's map.
     */
    public Observable<Void> submitParamsAlt(HashMap<String, Object> paramsMap) {
        paramsMap.put("uid",this.getUid());
        paramsMap.put("token",this.getToken());
        return service.submitParams(paramsMap).compose(responseAdapter(Void.class));
    }

    /**
     * The service order starts with uid and places the token second to last, before trackResult.
     */
    public Observable<Void> submitSevenFields(String workContent, String deliverAttach, String trackTime, String faultyCode, String forkliftCode, String trackDetailId, String trackResult) {
        return service.submitSevenFields(getUid(), workContent, deliverAttach, trackTime, faultyCode, forkliftCode, trackDetailId, this.getToken(), trackResult)
                .compose(responseAdapter(Void.class));
    }

    /**
     * The same RideAssets element type as getRideAssets, keyed by moveLeaseOrderNo and assetType.
     */
    public Observable<BaseList<AssetTransfersDetailBean.RideAssets>> getRideAssetsByPair(String moveLeaseOrderNo, String assetType) {
        return service.getRideAssetsByPair(this.getToken(), this.getUid(), moveLeaseOrderNo, assetType).compose(parameterizedAdapter(BaseList.class, AssetTransfersDetailBean.RideAssets.class));
    }

    /**
     * The owner hub's menus the user may use; credentials only.
     */
    public Observable<BaseList<MachineMangerMenuBean>> getMachineMenus() {
        return service.menuPermissions(this.getToken(), this.getUid()).compose(parameterizedAdapter(BaseList.class, MachineMangerMenuBean.class));
    }

    /**
     * Credentials only.
     */
    public Observable<DailyReportRootBean> getDailyReportRoot() {
        return service.getDailyReportRoot(this.getToken(), this.getUid()).compose(responseAdapter(DailyReportRootBean.class));
    }

    /**
     * Credentials only.
     */
    public Observable<HaveNewInfoBean> getHaveNewInfo() {
        return service.messageSystemNum(this.getToken(), this.getUid()).compose(responseAdapter(HaveNewInfoBean.class));
    }

    /**
     * Adds the phone from getPhone, which is "" when no UserInfo is cached, then uid and token
     * after id and approvalType.
     */
    public Observable<Void> submitApproval(String id, String approvalType) {
        return service.submitApproval(id, approvalType, getPhone(),this.getUid(), this.getToken()).compose(responseAdapter(Void.class));
    }

    /**
     * callCode is an int after the credentials.
     */
    public Observable<BaseList<AssetTypeOrStatusBean>> getAssetTypesByCode(int callCode) {
        return service.getAssetTypesByCode(this.getToken(), this.getUid(),callCode).compose(parameterizedAdapter(BaseList.class, AssetTypeOrStatusBean.class));
    }

    /**
     * The caller's uid is sent in addition to the session uid.
     */
    public Observable<BaseList<MachineBrandBean>> getMachineBrandsAlt(String uid) {
        return service.getMachineBrandsAlt(this.getToken(), this.getUid(), uid).compose(parameterizedAdapter(BaseList.class, MachineBrandBean.class));
    }

    /**
     * uid before token.
     */
    public Observable<BusiHonorInfo> getBusiHonor() {
        return service.getBusiHonor(this.getUid(), this.getToken()).compose(responseAdapter(BusiHonorInfo.class));
    }

    /**
     * attachUrl is one string.
     */
    public Observable<BaseList<RecognitionCodeSuccessBean>> getRecognitionCodes(String attachUrl) {
        return service.getRecognitionCodes(this.getToken(),this.getUid(), attachUrl).compose(parameterizedAdapter(BaseList.class, RecognitionCodeSuccessBean.class));
    }

    /**
     * orderBillId forwarded after the credentials.
     */
    public Observable<Void> submitOrderBill(String orderBillId) {
        return service.submitOrderBill(this.getToken(),this.getUid(), orderBillId).compose(responseAdapter(Void.class));
    }

    /**
     * uid first and token last; the six strings keep their declared order between them.
     */
    public Observable<Void> submitSixStrings(String rank, String wx, String yhm, String accountBank, String accountName, String zl) {
        return service.submitSixStrings(this.getUid(),rank,wx,yhm,accountBank,accountName,zl, this.getToken()).compose(responseAdapter(Void.class));
    }

    /**
     * Credentials only; getAuth adds an orderId.
     */
    public Observable<AuthInfo> getAuthInfo() {
        return service.supplierInfo(this.getToken(), this.getUid()).compose(responseAdapter(AuthInfo.class));
    }

    /**
     * Only the phone is sent, with no credentials. The result type MachineOwnerInfo differs from
     * getMachineOwner's MachineInfo.
     */
    public Observable<MachineOwnerInfo> getMachineOwnerAlt(String phone) {
        return service.getMachineOwnerAlt(phone).compose(responseAdapter(MachineOwnerInfo.class));
    }

    /**
     * orderNo forwarded after the credentials.
     */
    public Observable<BaseList<AssetTypeOrStatusBean>> getAssetTypesAlt(String orderNo) {
        return service.getAssetTypesAlt(this.getToken(),this.getUid(),orderNo).compose(parameterizedAdapter(BaseList.class, AssetTypeOrStatusBean.class));
    }

    /**
     * Calls recognizeInvoice on the service. The three URL lists keep their declared order.
     */
    public Observable<InvoiceRecognitionResultBean> getInvoiceRecognition(List<String> typeInvoiceUrls, List<String> descInvoiceUrls, List<String> machineOrCharterInvoiceUrls) {
        return service.invoiceSubmitSearch(getToken(),getUid(),typeInvoiceUrls,descInvoiceUrls, machineOrCharterInvoiceUrls)
                .compose(responseAdapter(InvoiceRecognitionResultBean.class));
    }

    /**
     * Sends cmImei, a constant 1 and the client id that ClientInfo gives for this context, with no
     * token or uid. The result uses classAdapter.
     */
    public Observable<HttpResponse> getHttpResponseAlt(String cmImei) {
        return service.keyRelive(cmImei, 1, ClientInfo.getClientId(context)).compose(classAdapter(HttpResponse.class));
    }

    /**
     * Unlike getMachineInfoByMap, this adds credentials even when logged out, so empty values
     * replace anything the caller put under those keys.
     */
    public Observable<BusinessOrderBean> getBusinessOrder(HashMap<String, Object> paramsMap) {
        paramsMap.put("uid",this.getUid());
        paramsMap.put("token",this.getToken());
        return service.customerAdd(paramsMap).compose(responseAdapter(BusinessOrderBean.class));
    }

    /**
     * equipmentModel forwarded after the credentials.
     */
    public Observable<BaseList<UserInfo>> getUsers(String equipmentModel) {
        return service.getUsers(getToken(), getUid(), equipmentModel).compose(parameterizedAdapter(BaseList.class, UserInfo.class));
    }

    /**
     * No credentials, just id and the paging pair.
     */
    public Observable<SearchListResult> searchListPage(String id, int pageNo, int pageSize) {
        return service.searchListPage(id,pageNo,pageSize).compose(responseAdapter(SearchListResult.class));
    }

    /**
     * areaId and classId are boxed Integers and may be null, while the coordinates are primitive
     * doubles. Latitude comes before longitude.
     */
    public Observable<MyCircleEquipmentList> getMyCircleEquipments(int currentPage, int pageSize, Integer areaId, Integer classId, double latitude, double longitude) {
        return service.equipmentFilter(this.getToken(), this.getUid(), currentPage, pageSize, areaId, classId,latitude,longitude).compose(responseAdapter(MyCircleEquipmentList.class));
    }
    /**
     * No session credentials; phone and phoneCode are the only values.
     */
    public Observable<LoginInfo> loginWithCode(String phone, String phoneCode) {
        return service.loginWithCode(phone, phoneCode).compose(responseAdapter(LoginInfo.class));
    }
    /**
     * No session credentials.
     */
    public Observable<Void> submitPact(String equipmentName, String pactStatus, String customerTel) {
        return service.submitPact(equipmentName, pactStatus, customerTel).compose(responseAdapter(Void.class));
    }

    /**
     * orderSettleId comes before the credentials.
     */
    public Observable<Void> submitOrderSettle(String orderSettleId) {
        return service.submitOrderSettle(orderSettleId, this.getToken(), this.getUid()).compose(responseAdapter(Void.class));
    }

    /**
     * A constant 1 is appended after projectCode.
     */
    public Observable<BSJVideoInfo> getBSJVideo(String projectCode) {
        return service.getBSJVideo(getToken(), getUid(), projectCode, 1).compose(responseAdapter(BSJVideoInfo.class));
    }

    /**
     * id forwarded after the credentials.
     */
    public Observable<MachinePrice> getMachinePrice(String id) {
        return service.bill_item_tree(getToken(), getUid(), id).compose(responseAdapter(MachinePrice.class));
    }



    /**
     * Credentials only.
     */
    public Observable<CustomService> getCustomService() {
        return service.customerServicePhone(this.getToken(), this.getUid())
                .compose(responseAdapter(CustomService.class));
    }

    /**
     * checkNo forwarded after the credentials.
     */
    public Observable<Void> submitCheckNo(String checkNo) {
        return service.submitCheckNo(this.getToken(), this.getUid(), checkNo).compose(responseAdapter(Void.class));
    }

    /**
     * Returns the service result directly, with no adapter and no credentials. The caller builds
     * the part, unlike uploadFile.
     */
    public Observable<Void> uploadMultipart(MultipartBody.Part require) {
        return service.uploadMultiFile(require);
    }

    /**
     * trackIds is one string. The boxed numbers may be null and go through as given.
     */
    public Observable<TrackLoadingBean> trackLoadingWithWeight(String trackIds, String trackTime, String faultyCode, Integer deliverMan, Double actualWeight, Integer blendLoad) {
        return service.trackLoadingWithWeight(this.getToken(),this.getUid(), trackIds, trackTime, faultyCode, deliverMan,actualWeight, blendLoad)
                .compose(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * Credentials only.
     */
    public Observable<BaseList<PopupSelectInfoBean>> getPopupSelectFourth() {
        return service.getPopupSelectFourth(this.getToken(), this.getUid())
                .compose(parameterizedAdapter(BaseList.class, PopupSelectInfoBean.class));
    }

    /**
     * Credentials only.
     */
    public Observable<BaseList<PopupSelectInfoBean>> getPopupSelectFifth() {
        return service.getPopupSelectFifth(this.getToken(), this.getUid())
                .compose(parameterizedAdapter(BaseList.class, PopupSelectInfoBean.class));
    }

    /**
     * id forwarded after the credentials.
     */
    public Observable<SettleOrderBean> getSettleOrder(String id) {
        return service.getSettleOrder(this.getToken(), this.getUid(), id)
                .compose(responseAdapter(SettleOrderBean.class));
    }

    /**
     * Six lists follow projectId in declared order; their sizes are not compared here.
     */
    public Observable<Void> submitSixLists(String projectId,
                                              List<String> cp,
                                              List<String> fzr,
                                              List<String> select,
                                              List<String> tel,
                                              List<String> sub,
                                              List<String> zz) {
        return service.submitSixLists(this.getToken(),this.getUid(),
                projectId,cp,fzr,select,tel,
                sub,zz)
                .compose(responseAdapter(Void.class));
    }

    /**
     * Builds the bean exactly as executeEvent does, but sends it to a different endpoint and
     * expects a TransferStatusBean.
     */
    public Observable<TransferStatusBean> getTransferStatus(int action, Map<String, Object> map) {
        EventExecuteBean eventExecuteBean = new EventExecuteBean();
        eventExecuteBean.setToken(this.getToken());
        eventExecuteBean.setUid(this.getUid());
        eventExecuteBean.setAction(action);
        eventExecuteBean.setParams(map);
        return service.check_asset_transfers_unit(eventExecuteBean).compose(responseAdapter(TransferStatusBean.class));
    }


    /**
     * Seven strings in declared order, with remark last.
     */
    public Observable<TrackLoadingBean> trackLoadingWithRemark(String trackId,
                                                        String trackTime,
                                                        String faultyCode,
                                                        String forkliftCode,
                                                        String trackResult,
                                                        String trackDetailId,
                                                        String remark) {
        return service.trackLoadingWithRemark(this.getToken(),this.getUid(),trackId, trackTime, faultyCode, forkliftCode
                ,trackResult,trackDetailId,remark)
                .compose(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * selectType and a paging pair follow the credentials.
     */
    public Observable<InvoiceDataBean> getInvoiceData(String selectType, int currentPage, int pageSize) {
        return service.getInvoiceData(getToken(),getUid(),selectType, currentPage, pageSize).compose(responseAdapter(InvoiceDataBean.class));
    }

    /**
     * The order is uid, equipmentRentId, cmImei, token, with the token last.
     */
    public Observable<WorkTimeStatistics> getWorkTimeStatistics(long equipmentRentId, String cmImei) {
        return service.weekWorkingHours(this.getUid(), equipmentRentId, cmImei, getToken()).compose(responseAdapter(WorkTimeStatistics.class));
    }

    /**
     * One machine's work statistics for the month from startAt (epoch milliseconds).
     */
    public Observable<MouthStatistics> getMouthStatistics(long startAt, String mid) {
        return service.monthWorkingHours(this.getUid(), startAt, mid, getToken()).compose(responseAdapter(MouthStatistics.class));
    }

    /**
     * id is a boxed Integer, so null is forwarded.
     */
    public Observable<BaseList<SettleTransactWaitConfirmOrConfirmBean>> getSettleWait(String transactOrBill, Integer id) {
        return service.getSettleWait(this.getToken(), this.getUid(), transactOrBill, id)
                .compose(parameterizedAdapter(BaseList.class, SettleTransactWaitConfirmOrConfirmBean.class));
    }

    /**
     * No credentials; unitPrice is a string.
     */
    public Observable<Void> submitUnitPrice(String orderSettleInfoId, String unitPrice) {
        return service.submitUnitPrice(orderSettleInfoId, unitPrice).compose(responseAdapter(Void.class));
    }

    /**
     * id is a long and achievement a double, in declared order.
     */
    public Observable<Void> submitWorkContent(String workContent, long id, double achievement, String faultyCode, String forkliftCode, String faultyMan) {
        return service.submitWorkContent(this.getToken(), this.getUid(), workContent, id, achievement, faultyCode, forkliftCode, faultyMan)
                .compose(responseAdapter(Void.class));
    }

    /**
     * uid before token.
     */
    public Observable<BusinessDetailsBean> getBusinessDetails(String orderId) {
        return service.customerDetail(this.getUid(), this.getToken(), orderId).compose(responseAdapter(BusinessDetailsBean.class));
    }
    /**
     * The element type is MiddleTransferDetailBean, the same bean that submitMiddleTransfer sends.
     */
    public Observable<BaseList<MiddleTransferDetailBean>> getMiddleTransfers(String businessId) {
        return service.getMiddleTransfers(this.getToken(), this.getUid(), businessId)
                .compose(parameterizedAdapter(BaseList.class, MiddleTransferDetailBean.class));
    }
    /**
     * The element type is SettleTransactWaitBean.
     */
    public Observable<BaseList<SettleTransactWaitBean>> getSettleTransactWait(String objOrgId) {
        return service.getSettleTransactWait(this.getToken(), this.getUid(), objOrgId)
                .compose(parameterizedAdapter(BaseList.class, SettleTransactWaitBean.class));
    }

    /**
     * workMemo and projectCode follow the credentials.
     */
    public Observable<Void> submitWorkMemo(String workMemo, String projectCode) {
        return service.submitWorkMemo(this.getToken(),this.getUid(),workMemo,projectCode).compose(responseAdapter(Void.class));
    }

    /**
     * payPrice is a float and forkliftCode a double here, while other methods pass forkliftCode as
     * a string. The values are not converted in this method.
     */
    public Observable<Void> submitPayment(String faultyCode, int payStatus, float payPrice, double forkliftCode, long deliveryNo, String deliverMan) {
        return service.submitPayment(this.getToken(),this.getUid(),faultyCode,payStatus, payPrice,forkliftCode,deliveryNo,deliverMan)
                .compose(responseAdapter(Void.class));
    }

    /**
     * uid before token.
     */
    public Observable<BusinessListBean> getBusinessList(int searchType, int currentPage) {
        return service.myCustomerList(this.getUid(), this.getToken(),searchType,currentPage).compose(responseAdapter(BusinessListBean.class));
    }

    /**
     * transferType is an int after objOrgId.
     */
    public Observable<MiddleTransferDetailBean> getMiddleTransfer(String objOrgId, int transferType) {
        return service.getMiddleTransfer(this.getToken(),this.getUid(),objOrgId,transferType)
                .compose(responseAdapter(MiddleTransferDetailBean.class));
    }

    /**
     * Three strings follow the credentials in declared order.
     */
    public Observable<SettlementManageBean> getSettlementManage(String id,String orderProjectId, String equipmentModel) {
        return service.getSettlementManage(this.getToken(), this.getUid(), id, orderProjectId, equipmentModel).compose(responseAdapter(SettlementManageBean.class));
    }

    /**
     * The JSONArray is passed as the object it is, after stageDeliveryRatio.
     */
    public Observable<Void> submitArrayJson(String stageDeliveryRatio, JSONArray arr) {
        return service.submitArrayJson(this.getToken(), this.getUid(), stageDeliveryRatio, arr)
                .compose(responseAdapter(Void.class));
    }

    /**
     * trackType is an int and imgUrls an ArrayList.
     */
    public Observable<TrackLoadingBean> trackLoadingWithImages(String trackId,
                                                         int trackType,
                                                         String trackTime,
                                                         ArrayList<String> imgUrls) {
        return service.trackLoadingWithImages(this.getToken(),this.getUid(),trackId,trackType, trackTime,imgUrls)
                .compose(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }

    /**
     * Rent dates travel as strings; nothing here checks that the start date is before the end
     * date.
     */
    public Observable<CalculatorData> getCalculator(String objOrgId,
                                                      String categoryKind,
                                                      String bulkItemNo,
                                                      String rentStartDate,
                                                      String rentEndDate) {
        return service.getCalculator(this.getToken(),this.getUid(),objOrgId,categoryKind,bulkItemNo,rentStartDate,rentEndDate)
                .compose(responseAdapter(CalculatorData.class));
    }

    /**
     * Paging only; getMyCircleEquipments adds area, class and coordinates.
     */
    public Observable<MyCircleEquipmentList> getMyCircleEquipmentsAlt(int currentPage, int pageSize) {
        return service.messageListPublish(this.getToken(),this.getUid(),currentPage,pageSize).compose(responseAdapter(MyCircleEquipmentList.class));
    }

    /**
     * id and a paging pair follow the credentials.
     */
    public Observable<SettlementListBean> getSettlementList(String id, int currentPage, int pageSize) {
        return service.getSettlementList(this.getToken(),this.getUid(),id,currentPage,pageSize).compose(responseAdapter(SettlementListBean.class));
    }

    /**
     * Uses classAdapter; testFlag is an int here.
     */
    public Observable<BaseStatusBean> getBaseStatusFive(String sbMsg1Content, int testFlag) {
        return service.getBaseStatusFive(this.getToken(), this.getUid(), sbMsg1Content, testFlag)
                .compose(classAdapter(BaseStatusBean.class));
    }

    /**
     * imgUrls is one string.
     */
    public Observable<Void> submitAssetImages(String assetCode, String imgUrls) {
        return service.submitAssetImages(this.getToken(),this.getUid(),assetCode,imgUrls).compose(responseAdapter(Void.class));
    }

    /**
     * maxPendingDate goes before minPendingDate, and isOverdueFlag before the paging pair.
     */
    public Observable<PendingContractRootBean> getPendingContractsAlt(String numberKey,
                                                                        String maxPendingDate,
                                                                        String minPendingDate,
                                                                        int isOverdueFlag,
                                                                        int pageNo,
                                                                        int pageSize) {
        return service.getPendingContractsAlt(this.getToken(), this.getUid(), numberKey, maxPendingDate, minPendingDate, isOverdueFlag, pageNo, pageSize)
                .compose(responseAdapter(PendingContractRootBean.class));
    }

    /**
     * quoteBillStatus and pageNo follow the credentials.
     */
    public Observable<DemandBaseListBean> getDemandPageAlt(int quoteBillStatus, int pageNo) {
        return service.getDemandPageAlt(this.getToken(), this.getUid(), quoteBillStatus, pageNo)
                .compose(responseAdapter(DemandBaseListBean.class));
    }

    /**
     * optBillId is an int placed before the credentials.
     */
    public Observable<Void> submitOptBill(int optBillId) {
        return service.submitOptBill(optBillId, this.getToken(), this.getUid()).compose(responseAdapter(Void.class));
    }

    /**
     * No credentials; testFlag is a string.
     */
    public Observable<BaseList<AreaMachine>> getAreaMachines(String testFlag) {
        return service.getAreaMachines(testFlag).compose(parameterizedAdapter(BaseList.class, AreaMachine.class));
    }


    /**
     * No credentials; fillInStatus is an int.
     */
    public Observable<ThirdPartyBean> getThirdPartyAlt(String businessId, int fillInStatus, String staffTel) {
        return service.getThirdPartyAlt(businessId, fillInStatus, staffTel)
                .compose(responseAdapter(ThirdPartyBean.class));
    }

    /**
     * id forwarded after the credentials.
     */
    public Observable<OrderInfo> getOrderInfo(String id) {
        return service.getOrderInfo(this.getToken(),this.getUid(),id).compose(responseAdapter(OrderInfo.class));
    }
    /**
     * id comes before the credentials.
     */
    public Observable<NewOrderDetailBean> getNewOrderDetail(String id) {
        return service.getNewOrderDetail(id,this.getToken(),this.getUid()).compose(responseAdapter(NewOrderDetailBean.class));
    }

    /**
     * uid, token, type, page, matching getResultReceiver.
     */
    public Observable<ResultSponsor> getResultSponsor(int type, int page) {
        return service.applyCallList(this.getUid(), getToken(), type, page)
                .compose(responseAdapter(ResultSponsor.class));
    }

    /**
     * pactDateRange is one string after the int saleFlag.
     */
    public Observable<BaseList<PendingContractBean>> getPendingContractsList(int saleFlag, String pactDateRange) {
        return service.getPendingContractsList(this.getToken(),this.getUid(),saleFlag,pactDateRange)
                .compose(parameterizedAdapter(BaseList.class, PendingContractBean.class));
    }

    /**
     * id and contractNo follow the credentials.
     */
    public Observable<Void> submitContractNo(String id, String contractNo) {
        return service.submitContractNo(this.getToken(), this.getUid(), id, contractNo)
                .compose(responseAdapter(Void.class));
    }

    /**
     * id forwarded after the credentials.
     */
    public Observable<Circle> getCircle(String id) {
        return service.getCircle(this.getToken(),this.getUid(),id).compose(responseAdapter(Circle.class));
    }
    /**
     * The three ints come first and the credentials last.
     */
    public Observable<NewMyOrderList> getNewMyOrders(int pageNumber, int orderStatus, int sortNumber) {
        return service.getNewMyOrders(pageNumber, orderStatus, sortNumber, this.getToken(), this.getUid())
                .compose(responseAdapter(NewMyOrderList.class));
    }

    /**
     * Credentials only.
     */
    public Observable<BaseList<PopupSelectInfoBean>> getPopupSelectSixth() {
        return service.getPopupSelectSixth(this.getToken(), this.getUid())
                .compose(parameterizedAdapter(BaseList.class, PopupSelectInfoBean.class));
    }
    /**
     * The element type is DemandListBean.
     */
    public Observable<BaseList<DemandListBean>> getDemandList(String id) {
        return service.getDemandList(this.getToken(), this.getUid(), id).compose(parameterizedAdapter(BaseList.class, DemandListBean.class));
    }

    /**
     * id forwarded after the credentials.
     */
    public  Observable<TrackLoadingBean> trackLoadingById(String id) {
        return service.trackLoadingById(this.getToken(),this.getUid(),id).compose(parameterizedAdapter(TrackLoadingBean.class, Void.class));
    }


    /**
     * Takes the Map interface, so an unmodifiable map makes put throw before any request is built.
     * Existing uid and token entries are replaced.
     */
    public Observable<CircleListData> getCircleList(Map<String, Object> options) {
        options.put("uid",this.getUid());
        options.put("token",this.getToken());
        return service.serviceCircleList(options).compose(responseAdapter(CircleListData.class));
    }

    /**
     * uid before token.
     */
    public Observable<NoticeResult> getNotices(int pageNumber, int pageSize) {
        return service.messageSystemList(this.getUid(), getToken(), pageNumber, pageSize)
                .compose(responseAdapter(NoticeResult.class));
    }


    /**
     * Credentials only.
     */
    public Observable<BaseList<StaffListBean>> getStaffList() {
        return service.myEmployeeList(this.getToken(),this.getUid()).compose(parameterizedAdapter(BaseList.class,StaffListBean.class));
    }

    /**
     * No credentials. The boxed paging values and testFlag may be null, and latitude comes before
     * longitude.
     */
    public Observable<BaseList<MachineInfo>> getMachinesInArea(Double latitude, Double longitude, String equipmentClass, List<String> equipmentModels, List<String> equipmentKindList,
                                                                 Integer pageNumber,Integer pageSize, Integer testFlag) {
        return service.getMachinesInArea(latitude, longitude, equipmentClass, equipmentModels, equipmentKindList, pageNumber, pageSize, testFlag)
                .compose(parameterizedAdapter(BaseList.class, MachineInfo.class));
    }

    /**
     * Sends the request of ApiService.deleteFavorite.
     */
    public Observable<Void> cancelCollect(String machineId) {
        return service.deleteFavorite(machineId, this.getToken(), this.getUid()).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.addFavorite.
     */
    public Observable<Void> collect(String machineId) {
        return service.addFavorite(machineId, this.getToken(), this.getUid()).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.favoritesList.
     */
    public Observable<SearchListResult> getCollectList(double latitude, double longitude) {
        return service.favoritesList(latitude + "", longitude + "", this.getToken(), this.getUid()).compose(responseAdapter(SearchListResult.class));
    }

    /**
     * Callers use this form; it runs getStsModel.
     */
    public Observable<StsModelView> getSts() {
        return getStsModel();
    }

    /**
     * Sends the session credentials with the arguments as fields.
     */
    public Observable<BaseList<String>> getTags() {
        return service.getTags(this.getToken(), this.getUid()).compose(parameterizedAdapter(BaseList.class, String.class));
    }

    /**
     * Sends the request of ApiService.savaUserInfo.
     */
    public Observable<Void> updateUserInfo(String nickname, String idCard, int sex, String birthday, String avatar) {
        return service.savaUserInfo(this.getUid(), this.getToken(), nickname, avatar, sex, birthday, idCard).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.editUserName.
     */
    public Observable<Void> updateRealName(String realName) {
        return service.editUserName(this.getToken(), this.getUid(), realName).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.myIntegral.
     */
    public Observable<BusiHonorInfo> getBusiHonorInfo() {
        return service.myIntegral(this.getUid(), this.getToken()).compose(responseAdapter(BusiHonorInfo.class));
    }

    /**
     * Sends the session credentials with the arguments as fields.
     */
    public Observable<UpLoadBean> getHonorHelpUrl() {
        return service.getHonorHelpUrl(this.getToken(), this.getUid()).compose(responseAdapter(UpLoadBean.class));
    }

    /**
     * Callers use this form; it runs getAppUpdate.
     */
    public Observable<AppUpdateInfo> getAppUpdateInfo(int versionCode, int appType) {
        return getAppUpdate(versionCode, appType);
    }

    /**
     * Sends the request of ApiService.editPwd.
     */
    public Observable<Void> modifyPassword(String old, String psw) {
        return service.editPwd(old, psw, getPhone(), this.getUid(), this.getToken()).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.updateCustomerPwd.
     */
    public Observable<Void> resetPassword(String phone, String password) {
        return service.updateCustomerPwd(phone, password).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.customerThreePhase.
     */
    public Observable<Void> verifySmsCode(String appKey, String phone, String zone, String code) {
        return service.customerThreePhase(appKey, phone, zone, code).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.checkPhone.
     */
    public Observable<RegisterState> checkRegisterState(String phone) {
        return service.checkPhone(phone, 1).compose(responseAdapter(RegisterState.class));
    }

    /**
     * Sends the request of ApiService.userDisable.
     */
    public Observable<Void> logOffAccount() {
        return service.userDisable(this.getToken(), this.getUid()).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.orderInfoPost.
     */
    public Observable<NewOrderDetailBean> getOrderDetail(String orderId) {
        return service.orderInfoPost(this.getToken(), this.getUid(), orderId).compose(responseAdapter(NewOrderDetailBean.class));
    }

    /**
     * A transport order's driver (ApiService.truckCommunicationInfo), as the caller passes it: the
     * order's id, the driver's name and phone, the licence photos and the ID card photos.
     */
    public Observable<Void> submitDriverInfo(String phoneNumber, String carId, String lastName, String[] album, String[] hostList) {
        return service.truckCommunicationInfo(phoneNumber, album, carId, lastName, hostList, this.getToken(), this.getUid()).compose(responseAdapter(Void.class));
    }

    /**
     * Callers use this form; it runs getStsModel.
     */
    public Observable<StsModelView> getStsCredentials() {
        return getStsModel();
    }

    /**
     * Sends the request of ApiService.truckOrderList.
     */
    public Observable<NewMyOrderList> getNewOrderList(int orderStatus, int page, int pageSize) {
        return service.truckOrderList(orderStatus, page, pageSize, this.getToken(), this.getUid()).compose(responseAdapter(NewMyOrderList.class));
    }

    /**
     * Sends the request of ApiService.getOrderList, the order type as its status.
     */
    public Observable<MyOrderList> getOrderList(String projectId, int orderType, int pageNo, int pageSize) {
        return service.getOrderList(orderType, pageNo, pageSize, projectId, this.getToken(), this.getUid()).compose(responseAdapter(MyOrderList.class));
    }

    /**
     * Sends the request of ApiService.orderHandle.
     */
    public Observable<Void> confirmOrder(String ord_id) {
        return service.orderHandle(this.getToken(), this.getUid(), ord_id).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.mainOrderDetail.
     */
    public Observable<ParentOrderDetail> getParentOrderDetail(String ord_id) {
        return service.mainOrderDetail(this.getToken(), this.getUid(), ord_id).compose(responseAdapter(ParentOrderDetail.class));
    }

    /**
     * Sends the request of ApiService.orderContract.
     */
    public Observable<ContractOrProtocol> getContractOrProtocol(String orderId) {
        return service.orderContract(this.getToken(), this.getUid(), orderId).compose(responseAdapter(ContractOrProtocol.class));
    }

    /**
     * Sends the request of ApiService.orderHandle.
     */
    public Observable<Void> affirmOrder(String orderNo) {
        return service.orderHandle(this.getToken(), this.getUid(), orderNo).compose(responseAdapter(Void.class));
    }

    /**
     * The order's documents go to ApiService.uploadData, the six lists in its order (test report,
     * acceptance report, use permit, additional, enable and exit).
     */
    public Observable<Void> submitRepairMaterials(String orderId, List<String> testUrls, List<String> acceptanceUrls, List<String> useUrls, List<String> supplementUrls, List<String> enableUrls, List<String> exitUrls) {
        return service.uploadData(this.getToken(), this.getUid(), orderId, testUrls, acceptanceUrls, useUrls, supplementUrls, enableUrls, exitUrls).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.orderInfoPost.
     */
    public Observable<OrderInfo> getCancelOrderInfo(String orderId) {
        return service.orderInfoPost(this.getToken(), this.getUid(), orderId).compose(responseAdapter(OrderInfo.class));
    }

    /**
     * Sends the request of ApiService.machineEnable.
     */
    public Observable<Void> submitOrderRecord(String id, long startTime, List<String> remarkUrl) {
        return service.machineEnable(this.getToken(), this.getUid(), id, startTime, remarkUrl).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.machineExit.
     */
    public Observable<Void> submitOrderSchedule(String id, long time, List<String> remarkUrl) {
        return service.machineExit(this.getToken(), this.getUid(), id, time, remarkUrl).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.updateEntranceUrls.
     */
    public Observable<Void> submitMachineEntry(String id, List<String> remarkUrl) {
        return service.updateEntranceUrls(this.getToken(), this.getUid(), id, remarkUrl).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.fillReasonList.
     */
    public Observable<BaseList<ReasonBean>> getReasonList() {
        return service.fillReasonList(this.getToken(), this.getUid()).compose(parameterizedAdapter(BaseList.class, ReasonBean.class));
    }

    /**
     * Sends the request of ApiService.fillReasonList.
     */
    public Observable<BaseList<ReasonBean>> getCancelReasons() {
        return service.fillReasonList(this.getToken(), this.getUid()).compose(parameterizedAdapter(BaseList.class, ReasonBean.class));
    }

    /**
     * A machine's entry (ApiService.machineEntrance): the order, the machine, its entry date and
     * the entry slips, in the callers' order.
     */
    public Observable<Void> submitCancel(String applicationFormId, String applicationFormReason, long profectId, List<String> accessoryUrls) {
        return service.machineEntrance(this.getToken(), this.getUid(), applicationFormId, applicationFormReason, profectId, accessoryUrls).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.assetTestGroup.
     */
    public Observable<Void> submitFiles(String orderUid, List<String> firstUrls, List<String> secondUrls, List<String> thirdUrls, List<String> fourthUrls) {
        return service.assetTestGroup(this.getToken(), this.getUid(), orderUid, firstUrls, secondUrls, thirdUrls, fourthUrls).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.waitOrderBillingList.
     */
    public Observable<BaseList<SettleTransactWaitConfirmOrConfirmBean>> querySettleTransactList(String orderId, int transferValue) {
        return service.waitOrderBillingList(this.getToken(), this.getUid(), orderId, transferValue).compose(parameterizedAdapter(BaseList.class, SettleTransactWaitConfirmOrConfirmBean.class));
    }

    /**
     * Sends the request of ApiService.waitOrderBillingList.
     */
    public Observable<BaseList<SettleTransactWaitBean>> getSettleWaitList(String orderId) {
        return service.waitOrderBillingList(this.getToken(), this.getUid(), orderId, 0).compose(parameterizedAdapter(BaseList.class, SettleTransactWaitBean.class));
    }

    /**
     * Sends the request of ApiService.waitOrderBillingList.
     */
    public Observable<BaseList<SettleTransactWaitConfirmOrConfirmBean>> getSubmittedSettleList(String orderId, int page) {
        return service.waitOrderBillingList(this.getToken(), this.getUid(), orderId, page).compose(parameterizedAdapter(BaseList.class, SettleTransactWaitConfirmOrConfirmBean.class));
    }

    /**
     * Sends the request of ApiService.orderBillingConfirm.
     */
    public Observable<BaseStatusBean> settleTransact(String voucher, Double totalAmount, String mainOrderId, String mainSettleId, String rentListJson, String otherListJson) {
        return service.orderBillingConfirm(this.getToken(), this.getUid(), voucher, totalAmount, mainOrderId, mainSettleId, rentListJson, otherListJson).compose(classAdapter(BaseStatusBean.class));
    }

    /**
     * Uploads the file to the file centre, as uploadFile.
     */
    public Observable<UpLoadBean> uploadImage(File url) {
        return uploadFile(url);
    }

    /**
     * Sends the request of ApiService.favoritesPage.
     */
    public Observable<SearchListResult> getCollectList(double latitude, double longitude, int pageNumber, int pageSize) {
        return service.favoritesPage(latitude + "", longitude + "", this.getToken(), this.getUid(), pageNumber, pageSize).compose(responseAdapter(SearchListResult.class));
    }

    /**
     * Sends the request of ApiService.serviceMachineType.
     */
    public Observable<BaseList<MachineBrandBean>> getMachineModelList(String brand) {
        return service.serviceMachineType(this.getToken(), this.getUid(), brand).compose(parameterizedAdapter(BaseList.class, MachineBrandBean.class));
    }

    /**
     * Sends the request of ApiService.serviceMachineTree.
     */
    public Observable<BaseList<MachineBrandBean>> getMachineBrandList(String companyId) {
        return service.serviceMachineTree(this.getToken(), this.getUid(), companyId).compose(parameterizedAdapter(BaseList.class, MachineBrandBean.class));
    }

    /**
     * Callers use this form; it runs searchListByMap.
     */
    public Observable<SearchListResult> getSearchList(HashMap<String, Object> params) {
        return searchListByMap(params);
    }

    /**
     * Callers use this form; it runs getMachinesNearby.
     */
    public Observable<BaseList<MachineInfo>> getMachines(List<String> selectedTypes, Double longitude, Double latitude) {
        return getMachinesNearby(selectedTypes, longitude, latitude);
    }

    /**
     * Sends the session credentials with the arguments as fields.
     */
    public Observable<BaseList<MachineInfo>> getNearbyMachines(double longitude, double latitude, String city, String value3, String value4, String value5, String value6, String value7) {
        return service.getNearbyMachines(this.getToken(), this.getUid(), longitude, latitude, city, value3, value4, value5, value6, value7).compose(parameterizedAdapter(BaseList.class, MachineInfo.class));
    }

    /**
     * Callers use this form; it runs getMachinesNearby.
     */
    public Observable<BaseList<MachineInfo>> getMachinesByType(List<String> typeList, Double longitude, Double latitude) {
        return getMachinesNearby(typeList, longitude, latitude);
    }

    /**
     * Callers use this form; it runs getMachineListByMap.
     */
    public Observable<BaseList<MachineInfo>> searchMachines(HashMap<String, Object> params) {
        return getMachineListByMap(params);
    }

    /**
     * Sends the request of ApiService.serviceMachineListTree.
     */
    public Observable<BaseList<MachineParentType>> getMachineTypes() {
        return service.serviceMachineListTree(this.getToken()).compose(parameterizedAdapter(BaseList.class, MachineParentType.class));
    }

    /**
     * Sends the request of ApiService.accountData.
     */
    public Observable<UserInfo> loginByThirdParty(String uid, String token) {
        return service.accountData(uid, token).compose(responseAdapter(UserInfo.class));
    }

    /**
     * Sends the request of ApiService.thirdPhase.
     */
    public Observable<ThirdPartyBean> checkThirdParty(String uid, String name, String icon, int loginType) {
        return service.thirdPhase(uid, name, icon, loginType).compose(responseAdapter(ThirdPartyBean.class));
    }

    /**
     * Sends the request of ApiService.BindMessageTool.
     */
    public Observable<HttpResponse> bindClientId(String clientId) {
        return service.BindMessageTool(this.getUid(), clientId).compose(classAdapter(HttpResponse.class));
    }

    /**
     * Sends the request of ApiService.bindPhone.
     */
    public Observable<ThirdPartyBean> bindPhone(String phone, int type, String uid) {
        return service.bindPhone(phone, type, uid).compose(responseAdapter(ThirdPartyBean.class));
    }

    /**
     * Sends the request of ApiService.accountData.
     */
    public Observable<UserInfo> getUserInfo(String uid, String token) {
        return service.accountData(uid, token).compose(responseAdapter(UserInfo.class));
    }

    /**
     * Sends the request of ApiService.BindMessageTool.
     */
    public Observable<HttpResponse> uploadClientId(String clientId) {
        return service.BindMessageTool(this.getUid(), clientId).compose(classAdapter(HttpResponse.class));
    }

    /**
     * Sends the request of ApiService.customerTwoPhase.
     */
    public Observable<LoginInfo> phoneLogin(String phoneNumber, int type) {
        return service.customerTwoPhase(phoneNumber, null, type).compose(responseAdapter(LoginInfo.class));
    }

    /**
     * Sends the request of ApiService.customerThreePhase.
     */
    public Observable<Void> submitVerificationCode(String appKey, String phoneNumber, String zone, String code) {
        return service.customerThreePhase(appKey, phoneNumber, zone, code).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.editPhone.
     */
    public Observable<UserInfo> modifyPhone(String phoneNumber) {
        return service.editPhone(phoneNumber, this.getToken(), this.getUid()).compose(responseAdapter(UserInfo.class));
    }

    /**
     * Sends the request of ApiService.customerTwoPhase.
     */
    public Observable<LoginInfo> loginByPassword(String code, String password) {
        return service.customerTwoPhase(code, password, 1).compose(responseAdapter(LoginInfo.class));
    }

    /**
     * Sends the request of ApiService.BindMessageTool.
     */
    public Observable<HttpResponse> bindPushClientId(String clientId) {
        return service.BindMessageTool(this.getUid(), clientId).compose(classAdapter(HttpResponse.class));
    }

    /**
     * Sends the request of ApiService.customerOnePhase.
     */
    public Observable<LoginInfo> setPassword(String phone, String psw) {
        return service.customerOnePhase(phone, psw).compose(responseAdapter(LoginInfo.class));
    }

    /**
     * Callers use this form; it runs getStsModel.
     */
    public Observable<StsModelView> getStsToken() {
        return getStsModel();
    }

    /**
     * Sends the request of ApiService.supplierInfoPost.
     */
    public Observable<Void> submitAuth(String licence, String certificate, String name, String phone, String contact) {
        return service.supplierInfoPost(this.getToken(), this.getUid(), licence, certificate, name, phone, contact).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.userRoleEdit.
     */
    public Observable<TrackLoadingBean> editStaffRoles(String userId, List<String> list) {
        return service.userRoleEdit(this.getToken(), this.getUid(), userId, list).compose(responseAdapter(TrackLoadingBean.class));
    }

    /**
     * Sends the request of ApiService.companyUnBind.
     */
    public Observable<Void> removeStaff(String enterpriseId, String staffId) {
        return service.companyUnBind(this.getToken(), this.getUid(), enterpriseId, staffId).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the session credentials with the arguments as fields.
     */
    public Observable<Void> quitCompany(String id, String token) {
        return service.quitCompany(token, this.getUid(), id).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.bankInfoPost.
     */
    public Observable<Void> saveFinanceInfo(String infoId, String account, String accountName, String subAccountName, String subAccountAddress, String subAccountNumber) {
        return service.bankInfoPost(this.getToken(), this.getUid(), account, accountName, subAccountName, subAccountAddress, subAccountNumber, infoId).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.addressHistory.
     */
    public Observable<BaseList<AddressInfo>> getAddressList() {
        return service.addressHistory(this.getUid(), this.getToken()).compose(parameterizedAdapter(BaseList.class, AddressInfo.class));
    }

    /**
     * Sends the request of ApiService.editAddress.
     */
    public Observable<Void> updateAddress(String contact, String phone, String email, String address, String lat, String lon, String addressId) {
        return service.editAddress(this.getUid(), contact, phone, email, address, lon, lat, this.getToken(), addressId).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.deleteHistoryAddress.
     */
    public Observable<Void> deleteAddress(String addressId) {
        return service.deleteHistoryAddress(this.getUid(), addressId, this.getToken()).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.addHistoryAddress.
     */
    public Observable<Void> addAddress(String name, String phone, String city, String address, String lng, String lat) {
        return service.addHistoryAddress(this.getUid(), name, phone, city, address, lng, lat, this.getToken()).compose(responseAdapter(Void.class));
    }

    /**
     * Callers use this form; it runs getBusinessOrder.
     */
    public Observable<BusinessOrderBean> createBusinessOrder(HashMap<String, Object> params) {
        return getBusinessOrder(params);
    }

    /**
     * Sends the session credentials with the arguments as fields.
     */
    public Observable<Void> hintEdit(HashMap<String, Object> params) {
        return service.hintEdit(this.getToken(), this.getUid(), params).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the session credentials with the arguments as fields.
     */
    public Observable<Void> editBusinessOrder(HashMap<String, Object> hashMap) {
        return service.editBusinessOrder(this.getToken(), this.getUid(), hashMap).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the session credentials with the arguments as fields.
     */
    public Observable<Void> publishBusinessOrder(HashMap<String, Object> hashMap) {
        return service.publishBusinessOrder(this.getToken(), this.getUid(), hashMap).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.companyBind.
     */
    public Observable<Void> joinEnterprise(String enterpriseId) {
        return service.companyBind(this.getToken(), this.getUid(), enterpriseId).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.equipCurrentState.
     */
    public Observable<BaseList<AssetTypeOrStatusBean>> getAssetStatuses(int type) {
        return service.equipCurrentState(this.getToken(), this.getUid(), type).compose(parameterizedAdapter(BaseList.class, AssetTypeOrStatusBean.class));
    }

    /**
     * Sends the request of ApiService.feedBackPost.
     */
    public Observable<Void> submit(String opinion) {
        return service.feedBackPost(opinion, this.getToken(), this.getUid()).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.checkCompanyBindCode.
     */
    public Observable<AuthInfo> checkEnterpriseInviteCode(String locale) {
        return service.checkCompanyBindCode(this.getToken(), this.getUid(), locale).compose(responseAdapter(AuthInfo.class));
    }

    /**
     * Callers use this form; it runs getCollectionSettlements.
     */
    public Observable<CollectionSettlementBean> getCollectionSettlement(int pageNum, int pageSize) {
        return getCollectionSettlements(pageNum, pageSize);
    }

    /**
     * Sends the request of ApiService.orderCollectorAdd.
     */
    public Observable<Void> addCollection(String projectId, long payDate, double amount, String paymentType, String voucher, String remark) {
        return service.orderCollectorAdd(this.getToken(), this.getUid(), projectId, payDate, amount, paymentType, voucher, remark).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.historyProjectInvoiceAdd.
     */
    public Observable<Void> addInvoice(String number, int type, float rate, double amount, long date, String remark) {
        return service.historyProjectInvoiceAdd(this.getToken(), this.getUid(), number, type, rate, amount, date, remark).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the session credentials with the arguments as fields.
     */
    public Observable<Void> cancelMachineExamine(String machineId) {
        return service.cancelMachineExamine(this.getToken(), this.getUid(), machineId).compose(responseAdapter(Void.class));
    }

    /**
     * Binds the terminal with the scanned code to the machine, as bindDevice.
     */
    public Observable<Void> updateMachine(String code, String mid) {
        return bindDevice(code, mid);
    }

    /**
     * Sends the request of ApiService.machineDelete.
     */
    public Observable<Void> deleteDevice(String machineId) {
        return service.machineDelete(this.getUid(), machineId, this.getToken()).compose(responseAdapter(Void.class));
    }

    /**
     * Callers use this form; it runs getMachineDetail.
     */
    public Observable<MachineInfo> getMachineInfo(String machineId) {
        return getMachineDetail(machineId);
    }

    /**
     * Sends the request of ApiService.machineVideo.
     */
    public Observable<BSJVideoInfo> getVideoInfo(String mid) {
        return service.machineVideo(this.getToken(), this.getUid(), mid, 1).compose(responseAdapter(BSJVideoInfo.class));
    }

    /**
     * Sends the request of ApiService.changeMyServiceMachineName.
     */
    public Observable<Void> updateAlias(String machineId, String alias) {
        return service.changeMyServiceMachineName(this.getToken(), this.getUid(), machineId, alias).compose(responseAdapter(Void.class));
    }

    /**
     * The machine's on/off switch: invisible 2 hides the machine, 1 shows it.
     */
    public Observable<Void> updateAuthorization(int authType, String machineId) {
        return service.machineHide(authType, machineId, this.getToken(), this.getUid()).compose(responseAdapter(Void.class));
    }

    /**
     * Unbinds the machine's terminal (GPS), as unbindDevice.
     */
    public Observable<Void> clearAuthRecords(String machineId) {
        return unbindDevice(machineId);
    }

    /**
     * Sends the request of ApiService.authUserTree.
     */
    public Observable<BaseList<UserInfo>> getAuthorizedUsers(String authId) {
        return service.authUserTree(this.getToken(), this.getUid(), authId).compose(parameterizedAdapter(BaseList.class, UserInfo.class));
    }

    /**
     * Sends the request of ApiService.authUserUnbind.
     */
    public Observable<Void> deleteAuthorize(String authId) {
        return service.authUserUnbind(this.getToken(), this.getUid(), authId).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.addAuthUserTree.
     */
    public Observable<Void> addAuthorize(String authId, String phone) {
        return service.addAuthUserTree(this.getToken(), this.getUid(), authId, phone).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.machineSearch.
     */
    public Observable<SearchListResult> search(String keyword, int page, int size) {
        return service.machineSearch(this.getToken(), this.getUid(), keyword, page, size).compose(responseAdapter(SearchListResult.class));
    }

    /**
     * Sends the session credentials with the arguments as fields.
     */
    public Observable<Void> submitReport(String machineId, String reason) {
        return service.submitReport(this.getToken(), this.getUid(), machineId, reason).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.ledgerDetail.
     */
    public Observable<ParamAssetDetailBean> getParamAssetDetail(String assetId) {
        return service.ledgerDetail(this.getToken(), this.getUid(), assetId).compose(responseAdapter(ParamAssetDetailBean.class));
    }

    /**
     * Sends the request of ApiService.equipCurrentState.
     */
    public Observable<BaseList<AssetTypeOrStatusBean>> getAssetTypeOrStatusList(int type) {
        return service.equipCurrentState(this.getToken(), this.getUid(), type).compose(parameterizedAdapter(BaseList.class, AssetTypeOrStatusBean.class));
    }

    /**
     * Sends the session credentials with the arguments as fields.
     */
    public Observable<BaseList<PopupSelectInfoBean>> getPopupSelectInfoList() {
        return service.getPopupSelectInfoList(this.getToken(), this.getUid()).compose(parameterizedAdapter(BaseList.class, PopupSelectInfoBean.class));
    }

    /**
     * Sends the request of ApiService.exportProjectOtherAssetExcel.
     */
    public Observable<FileLink> getParamExcelLink() {
        return service.exportProjectOtherAssetExcel(this.getToken(), this.getUid()).compose(responseAdapter(FileLink.class));
    }

    /**
     * Sends the request of ApiService.getMachineLedgerTreeData.
     */
    public Observable<ParamMachineOutBaseBean> getParamMachineOutList(String machineType, String machineNoOrName, int pageIndex, int pageSize) {
        return service.getMachineLedgerTreeData(this.getToken(), this.getUid(), machineType, machineNoOrName, pageIndex, pageSize).compose(responseAdapter(ParamMachineOutBaseBean.class));
    }

    /**
     * Sends the request of ApiService.otherAssets.
     */
    public Observable<ParamAssetOutBaseBean> getParamAssetOutList(List<String> assetTypes, List<String> assetStatus, String assetsNoOrName, int pageIndex, int pageSize) {
        return service.otherAssets(this.getToken(), this.getUid(), assetTypes, assetStatus, assetsNoOrName, pageIndex, pageSize).compose(responseAdapter(ParamAssetOutBaseBean.class));
    }

    /**
     * Sends the request of ApiService.machineAssets.
     */
    public Observable<ParamAssetOutBaseBean> getParamAssetsByMachine(String machineId, List<String> assetTypeId, List<String> assetStatusId, String keyword, int pageNum, int pageSize) {
        return service.machineAssets(this.getToken(), this.getUid(), machineId, assetTypeId, assetStatusId, keyword, pageNum, pageSize).compose(responseAdapter(ParamAssetOutBaseBean.class));
    }

    /**
     * Sends the request of ApiService.otherAssets.
     */
    public Observable<ParamAssetOutBaseBean> getParamAssets(List<String> assetTypeId, List<String> assetStatusId, String keyword, int pageNum, int pageSize) {
        return service.otherAssets(this.getToken(), this.getUid(), assetTypeId, assetStatusId, keyword, pageNum, pageSize).compose(responseAdapter(ParamAssetOutBaseBean.class));
    }

    /**
     * Sends the request of ApiService.getMachineLedgerTreeData.
     */
    public Observable<ParamMachineOutBaseBean> getParamMachineList(String machineSourceId, String keyword, int pageNo, int pageSize) {
        return service.getMachineLedgerTreeData(this.getToken(), this.getUid(), machineSourceId, keyword, pageNo, pageSize).compose(responseAdapter(ParamMachineOutBaseBean.class));
    }

    /**
     * Sends the request of ApiService.machineAssets.
     */
    public Observable<ParamAssetOutBaseBean> getParamAssetList(String machineId, List<String> typeIds, List<String> statusIds, String title, int page, int pageSize) {
        return service.machineAssets(this.getToken(), this.getUid(), machineId, typeIds, statusIds, title, page, pageSize).compose(responseAdapter(ParamAssetOutBaseBean.class));
    }

    /**
     * Sends the request of ApiService.exportMachineAssetExcel.
     */
    public Observable<FileLink> exportAssetExcel(String machineId) {
        return service.exportMachineAssetExcel(this.getToken(), this.getUid(), machineId).compose(responseAdapter(FileLink.class));
    }

    /**
     * Sends the request of ApiService.endCheck.
     */
    public Observable<Void> finishInventory(String detailId) {
        return service.endCheck(this.getToken(), this.getUid(), detailId).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.startCheck.
     */
    public Observable<StartInventoryDetailBean> getInventoryDetail(String detailId) {
        return service.startCheck(this.getToken(), this.getUid(), detailId).compose(responseAdapter(StartInventoryDetailBean.class));
    }

    /**
     * Sends the session credentials with the arguments as fields.
     */
    public Observable<BaseList<AssetTypeOrStatusBean>> getAssetTypes(String inventoryId) {
        return service.getAssetTypesRequest(this.getToken(), this.getUid(), inventoryId).compose(parameterizedAdapter(BaseList.class, AssetTypeOrStatusBean.class));
    }

    /**
     * Sends the session credentials with the arguments as fields.
     */
    public Observable<BaseList<InventoryCheckAssetBean>> searchCheckAssets(String inventoryId, String keyword, List<String> typeIds) {
        return service.searchCheckAssets(this.getToken(), this.getUid(), inventoryId, keyword, typeIds).compose(parameterizedAdapter(BaseList.class, InventoryCheckAssetBean.class));
    }

    /**
     * Sends the session credentials with the arguments as fields.
     */
    public Observable<Void> submitInventoryChange(String inventoryId, String assetId, int checkResult, String status, int beforeCount, String machineId, String remark) {
        return service.submitInventoryChange(this.getToken(), this.getUid(), inventoryId, assetId, checkResult, status, beforeCount, machineId, remark).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the session credentials with the arguments as fields.
     */
    public Observable<BaseList<AssetTypeOrStatusBean>> getAssetTypes(int type) {
        return service.getAssetTypesRequest(this.getToken(), this.getUid(), type).compose(parameterizedAdapter(BaseList.class, AssetTypeOrStatusBean.class));
    }

    /**
     * Sends the request of ApiService.transferCarList.
     */
    public Observable<TruckBaseBean> searchTrucks(String numberPlate, int pageNo, int pageSize) {
        return service.transferCarList(this.getToken(), this.getUid(), numberPlate, pageNo, pageSize).compose(responseAdapter(TruckBaseBean.class));
    }

    /**
     * Sends the session credentials with the arguments as fields.
     */
    public Observable<BaseList<PopupSelectInfoBean>> getSelectInfoList(int pageNo, int size) {
        return service.getSelectInfoList(this.getToken(), this.getUid(), pageNo, size).compose(parameterizedAdapter(BaseList.class, PopupSelectInfoBean.class));
    }

    /**
     * Sends the request of ApiService.transferRecordList: the transfers between the two addresses
     * in one status, as the transfer list's rows read them.
     */
    public Observable<BaseList<AssetTransferListBean>> getTransferList(String transferCode, String state, int pageNo) {
        return service.transferRecordList(this.getToken(), this.getUid(), transferCode, state, pageNo).compose(parameterizedAdapter(BaseList.class, AssetTransferListBean.class));
    }

    /**
     * Sends the session credentials with the arguments as fields.
     */
    public Observable<BaseList<AssetTransferListBean>> searchTransferList(String name) {
        return service.searchTransferList(this.getToken(), this.getUid(), name).compose(parameterizedAdapter(BaseList.class, AssetTransferListBean.class));
    }

    /**
     * Sends the request of ApiService.equipCurrentState.
     */
    public Observable<BaseList<AssetTypeOrStatusBean>> getAssetTypeOrStatus(int pageNo) {
        return service.equipCurrentState(this.getToken(), this.getUid(), pageNo).compose(parameterizedAdapter(BaseList.class, AssetTypeOrStatusBean.class));
    }

    /**
     * Sends the request of ApiService.transferAssetsTree.
     */
    public Observable<BaseList<AssetTransfersDetailBean.RideAssets>> getRideAssetList(String rideId, String statusId) {
        return service.transferAssetsTree(this.getToken(), this.getUid(), rideId, statusId).compose(parameterizedAdapter(BaseList.class, AssetTransfersDetailBean.RideAssets.class));
    }

    /**
     * Sends the request of ApiService.transferTaskList.
     */
    public Observable<AssetTransferListBean.Unit> getTransferUnit(String assetsUnitId) {
        return service.transferTaskList(this.getToken(), this.getUid(), assetsUnitId).compose(responseAdapter(AssetTransferListBean.Unit.class));
    }

    /**
     * Sends the request of ApiService.midwayRecordList.
     */
    public Observable<BaseList<MiddleTransferDetailBean>> getMiddleTransferList(String rideAssetId) {
        return service.midwayRecordList(this.getToken(), this.getUid(), rideAssetId).compose(parameterizedAdapter(BaseList.class, MiddleTransferDetailBean.class));
    }

    /**
     * Sends the session credentials with the arguments as fields.
     */
    public Observable<BaseList<AssetMachineBean>> getMachineList() {
        return service.getMachineListRequest(this.getToken(), this.getUid()).compose(parameterizedAdapter(BaseList.class, AssetMachineBean.class));
    }

    /**
     * Sends the session credentials with the arguments as fields.
     */
    public Observable<BaseList<AssetTypeOrStatusBean>> getMachineAssets(int ItemPosition) {
        return service.getMachineAssets(this.getToken(), this.getUid(), ItemPosition).compose(parameterizedAdapter(BaseList.class, AssetTypeOrStatusBean.class));
    }

    /**
     * Sends the session credentials with the arguments as fields.
     */
    public Observable<BaseList<AssetTransfersDetailBean.RideAssets>> getAssetList(String assetName, String assetTypeId, String belongMid) {
        return service.getAssetList(this.getToken(), this.getUid(), assetName, assetTypeId, belongMid).compose(parameterizedAdapter(BaseList.class, AssetTransfersDetailBean.RideAssets.class));
    }

    /**
     * Sends the request of ApiService.asset_add_done.
     */
    public Observable<TrackLoadingBean> confirmMiddleReceive(MiddleTransferDetailBean mBean) {
        return service.asset_add_done(mBean).compose(responseAdapter(TrackLoadingBean.class));
    }

    /**
     * Sends the request of ApiService.asset_transfers_add.
     */
    public Observable<TrackLoadingBean> receiveMiddleTransfer(MiddleTransferDetailBean detailBean) {
        return service.asset_transfers_add(detailBean).compose(responseAdapter(TrackLoadingBean.class));
    }

    /**
     * Sends the session credentials with the arguments as fields.
     */
    public Observable<Void> requestTransferDetail(String transferCode) {
        return service.requestTransferDetail(this.getToken(), this.getUid(), transferCode).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.asset_transfers_details.
     */
    public Observable<MiddleTransferDetailBean> getMiddleTransferDetail(String middleTransferCode, int type) {
        return service.asset_transfers_details(this.getToken(), this.getUid(), middleTransferCode, type).compose(responseAdapter(MiddleTransferDetailBean.class));
    }

    /**
     * Sends the request of ApiService.operateHistory.
     */
    public Observable<BaseList<TransferOperatorHistoryBean>> getTransferOperatorHistory(String middleTransferCode) {
        return service.operateHistory(this.getToken(), this.getUid(), middleTransferCode).compose(parameterizedAdapter(BaseList.class, TransferOperatorHistoryBean.class));
    }

    /**
     * Sends the session credentials with the arguments as fields.
     */
    public Observable<Void> refreshTransfer(String transferId) {
        return service.refreshTransfer(this.getToken(), this.getUid(), transferId).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.cancelMidwayRecord.
     */
    public Observable<TrackLoadingBean> cancelTransfer(String transferId) {
        return service.cancelMidwayRecord(this.getToken(), this.getUid(), transferId).compose(responseAdapter(TrackLoadingBean.class));
    }

    /**
     * Sends the session credentials with the arguments as fields.
     */
    public Observable<BaseList<AssetTransfersDetailBean.RideAssets>> getTransferAssets(int transferType) {
        return service.getTransferAssets(this.getToken(), this.getUid(), transferType).compose(parameterizedAdapter(BaseList.class, AssetTransfersDetailBean.RideAssets.class));
    }

    /**
     * Sends the request of ApiService.addAddress.
     */
    public Observable<TrackLoadingBean> addAddress(String addressName, String address, String longitude, String latitude, String typeId, String contacts, String phone) {
        return service.addAddress(this.getToken(), this.getUid(), addressName, address, longitude, latitude, typeId, contacts, phone).compose(responseAdapter(TrackLoadingBean.class));
    }

    /**
     * Sends the request of ApiService.upDateAddress.
     */
    public Observable<TrackLoadingBean> updateAddress(String id, String addressName, String address, String longitude, String latitude, String typeId, String contacts, String phone) {
        return service.upDateAddress(this.getToken(), this.getUid(), id, addressName, address, longitude, latitude, typeId, contacts, phone).compose(responseAdapter(TrackLoadingBean.class));
    }

    /**
     * Sends the request of ApiService.addressList.
     */
    public Observable<BaseList<TransferAddressBean>> getTransferAddressList() {
        return service.addressList(this.getToken(), this.getUid(), 0, 0).compose(parameterizedAdapter(BaseList.class, TransferAddressBean.class));
    }

    /**
     * Sends the session credentials with the arguments as fields.
     */
    public Observable<TrackLoadingBean> getTrackLoading(String transferId) {
        return service.getTrackLoading(this.getToken(), this.getUid(), transferId).compose(responseAdapter(TrackLoadingBean.class));
    }

    /**
     * Sends the session credentials with the arguments as fields.
     */
    public Observable<Void> dispatchTransfer(String transferId) {
        return service.dispatchTransfer(this.getToken(), this.getUid(), transferId).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the session credentials with the arguments as fields.
     */
    public Observable<BaseList<TransferOperatorHistoryBean>> updateTransferStatus(String assetTransferPlanId) {
        return service.updateTransferStatus(this.getToken(), this.getUid(), assetTransferPlanId).compose(parameterizedAdapter(BaseList.class, TransferOperatorHistoryBean.class));
    }

    /**
     * Sends the request of ApiService.attendanceInfo.
     */
    public Observable<AttendanceBean> getAttendance() {
        return service.attendanceInfo(this.getToken(), this.getUid()).compose(responseAdapter(AttendanceBean.class));
    }

    /**
     * Sends the request of ApiService.addEquipMonitor.
     */
    public Observable<Void> bindDevice(String deviceId, String userId) {
        return service.addEquipMonitor(this.getToken(), this.getUid(), deviceId, userId).compose(responseAdapter(Void.class));
    }

    /**
     * The owner's machines of one list type (the bind tab) and page, as getMyEquipments.
     */
    public Observable<MyEquipmentList> loadMachines(int type, int page) {
        return getMyEquipments(type, page);
    }

    /**
     * Sends the request of ApiService.cancelMonitor.
     */
    public Observable<Void> unbindDevice(String deviceId) {
        return service.cancelMonitor(this.getToken(), this.getUid(), deviceId).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.attendanceSubmit.
     */
    public Observable<BaseStatusBean> addAttendanceRecord(long serverTime, int records, long time, String address, String lng, String lat, String imgUrl) {
        return service.attendanceSubmit(this.getToken(), this.getUid(), serverTime, records, time, address, lng, lat, imgUrl).compose(classAdapter(BaseStatusBean.class));
    }

    /**
     * Sends the request of ApiService.attendanceDateList.
     */
    public Observable<BaseList<Long>> getSignedDates(long timestamp, int month) {
        return service.attendanceDateList(this.getToken(), this.getUid(), timestamp, month).compose(parameterizedAdapter(BaseList.class, Long.class));
    }

    /**
     * Sends the request of ApiService.attendanceInfo.
     */
    public Observable<AttendanceBean> getLatestAttendance() {
        return service.attendanceInfo(this.getToken(), this.getUid()).compose(responseAdapter(AttendanceBean.class));
    }

    /**
     * Sends the request of ApiService.attendanceSubmit.
     */
    public Observable<BaseStatusBean> submitPunchRecord(long longitude, int pattern, long latitude, String localizedMsg, String province, String city, String photoUrl) {
        return service.attendanceSubmit(this.getToken(), this.getUid(), longitude, pattern, latitude, localizedMsg, province, city, photoUrl).compose(classAdapter(BaseStatusBean.class));
    }

    /**
     * Sends the request of ApiService.attendanceChange.
     */
    public Observable<BaseStatusBean> changeCommonDevice() {
        return service.attendanceChange(this.getToken(), this.getUid()).compose(classAdapter(BaseStatusBean.class));
    }

    /**
     * Sends the request of ApiService.attendanceStatus.
     */
    public Observable<BaseStatusBean> checkSwitchDevice() {
        return service.attendanceStatus(this.getToken(), this.getUid()).compose(classAdapter(BaseStatusBean.class));
    }

    /**
     * Sends the request of ApiService.invoiceList.
     */
    public Observable<TrackLoadingBean> markInvoices(List<String> selectedIds, String inputRemark) {
        return service.invoiceList(this.getToken(), this.getUid(), selectedIds, inputRemark).compose(responseAdapter(TrackLoadingBean.class));
    }

    /**
     * Sends the request of ApiService.invoiceSearch.
     */
    public Observable<BaseList<RecognitionCodeSuccessBean>> getRecognitionCodeList(String code) {
        return service.invoiceSearch(this.getToken(), this.getUid(), code).compose(parameterizedAdapter(BaseList.class, RecognitionCodeSuccessBean.class));
    }

    /**
     * Sends the request of ApiService.invoiceSearch.
     */
    public Observable<BaseList<RecognitionCodeSuccessBean>> getRecognitionCodeInfo(String requestCode) {
        return service.invoiceSearch(this.getToken(), this.getUid(), requestCode).compose(parameterizedAdapter(BaseList.class, RecognitionCodeSuccessBean.class));
    }

    /**
     * Sends the request of ApiService.invoiceTree.
     */
    public Observable<BaseList<MeInvoiceListBean>> getMyInvoiceList(int type) {
        return service.invoiceTree(this.getToken(), this.getUid(), type).compose(parameterizedAdapter(BaseList.class, MeInvoiceListBean.class));
    }

    /**
     * Sends the request of ApiService.invoiceSubmitSearch.
     */
    public Observable<InvoiceRecognitionResultBean> recognizeInvoice(List<String> urlList, List<String> oldInvCodeList, List<String> oldInvNoList) {
        return service.invoiceSubmitSearch(this.getToken(), this.getUid(), urlList, oldInvCodeList, oldInvNoList).compose(responseAdapter(InvoiceRecognitionResultBean.class));
    }

    /**
     * The machines a daily report can name: ApiService.dailyReportMachineList.
     */
    public Observable<BaseList<AssetTypeOrStatusBean>> getDeptList() {
        return service.dailyReportMachineList(this.getToken(), this.getUid()).compose(parameterizedAdapter(BaseList.class, AssetTypeOrStatusBean.class));
    }

    /**
     * Sends the request of ApiService.dailyReportInit.
     */
    public Observable<DailyReportRootBean> getDailyReport() {
        return service.dailyReportInit(this.getToken(), this.getUid()).compose(responseAdapter(DailyReportRootBean.class));
    }

    /**
     * Sends a daily report as ApiService.saveDailyReport: its project, machine, date, finished and
     * unfinished work, photo addresses and receivers' uids.
     */
    public Observable<Void> publishDailyReport(String projectId, String mid, long reportAt, String finished, String unfinished, List<String> receivers, List<String> photoUrls) {
        return service.saveDailyReport(this.getToken(), this.getUid(), projectId, mid, reportAt, finished, unfinished, photoUrls, receivers).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.receivedDailyReportList.
     */
    public Observable<DailyReportListRootBean> getReceivedDailyReports(int pageNo, int pageSize) {
        return service.receivedDailyReportList(this.getToken(), this.getUid(), this.getUid(), pageNo, pageSize).compose(responseAdapter(DailyReportListRootBean.class));
    }

    /**
     * Sends the request of ApiService.dailyReportList.
     */
    public Observable<DailyReportListRootBean> getSubmittedDailyReports(int pageNo, int pageSize) {
        return service.dailyReportList(this.getToken(), this.getUid(), pageNo, pageSize).compose(responseAdapter(DailyReportListRootBean.class));
    }

    /**
     * Sends the request of ApiService.projectSecondList.
     */
    public Observable<BaseList<PopupSelectInfoBean>> getProjectSelectList() {
        return service.projectSecondList(this.getToken(), this.getUid()).compose(parameterizedAdapter(BaseList.class, PopupSelectInfoBean.class));
    }

    /**
     * Sends the request of ApiService.projectStatisticTree.
     */
    public Observable<SettlementManageBean> getSettlementStatistics(String projectId, String startDate, String endDate) {
        return service.projectStatisticTree(this.getToken(), this.getUid(), projectId, startDate, endDate).compose(responseAdapter(SettlementManageBean.class));
    }

    /**
     * Sends the request of ApiService.projectMachineExit.
     */
    public Observable<TrackLoadingBean> submitTransfer(String mid, String mids, String no, String remarks) {
        return service.projectMachineExit(this.getToken(), this.getUid(), mid, mids, no, remarks).compose(responseAdapter(TrackLoadingBean.class));
    }

    /**
     * Sends the request of ApiService.projectMachineList.
     */
    public Observable<BaseList<ProjectMachineListBean>> getMachinesByKeyword(String contractNo) {
        return service.projectMachineList(this.getToken(), this.getUid(), contractNo).compose(parameterizedAdapter(BaseList.class, ProjectMachineListBean.class));
    }

    /**
     * Sends the request of ApiService.equip_Setting.
     */
    public Observable<BaseList<AssetTypeOrStatusBean>> getMachineListByStatus(String contractNo, String status) {
        return service.equip_Setting(this.getToken(), this.getUid(), contractNo, status).compose(parameterizedAdapter(BaseList.class, AssetTypeOrStatusBean.class));
    }

    /**
     * Sends the request of ApiService.projectMachineEntrance.
     */
    public Observable<TrackLoadingBean> submitMaintenance(String mid, String mids, String photo, String remarks) {
        return service.projectMachineEntrance(this.getToken(), this.getUid(), mid, mids, photo, remarks).compose(responseAdapter(TrackLoadingBean.class));
    }

    /**
     * Sends the request of ApiService.projectMachineStart.
     */
    public Observable<TrackLoadingBean> submitInspection(String mid, String mids, String photo, String remarks) {
        return service.projectMachineStart(this.getToken(), this.getUid(), mid, mids, photo, remarks).compose(responseAdapter(TrackLoadingBean.class));
    }

    /**
     * Sends the request of ApiService.projectMachineStop.
     */
    public Observable<TrackLoadingBean> submitRepair(String mid, String mids, String photo, String remarks) {
        return service.projectMachineStop(this.getToken(), this.getUid(), mid, mids, photo, remarks).compose(responseAdapter(TrackLoadingBean.class));
    }

    /**
     * Sends the request of ApiService.saveEquip.
     */
    public Observable<TrackLoadingBean> submitRentRecord(String mid, String machine, String operator, Integer settleMode, Double price, Integer priceType) {
        return service.saveEquip(this.getToken(), this.getUid(), mid, machine, operator, settleMode, price, priceType).compose(responseAdapter(TrackLoadingBean.class));
    }

    /**
     * Sends the request of ApiService.machineDel.
     */
    public Observable<TrackLoadingBean> saveMachineStatus(String mid, String remarks) {
        return service.machineDel(this.getToken(), this.getUid(), mid, remarks).compose(responseAdapter(TrackLoadingBean.class));
    }

    /**
     * Sends the request of ApiService.projectList.
     */
    public Observable<ProjectManagerBean> getProjectManagerList(String keyword, int pageNo, int pageSize) {
        return service.projectList(this.getToken(), this.getUid(), keyword, pageNo, pageSize).compose(responseAdapter(ProjectManagerBean.class));
    }

    /**
     * Sends the request of ApiService.settlementResult.
     */
    public Observable<ProjectDetailInfo> getProjectDetailInfo(String projectId) {
        return service.settlementResult(this.getToken(), this.getUid(), projectId).compose(responseAdapter(ProjectDetailInfo.class));
    }

    /**
     * Sends the request of ApiService.historyBillList.
     */
    public Observable<BaseList<ProjectSettlementListBean>> getProjectSettlementList(String projectId) {
        return service.historyBillList(this.getToken(), this.getUid(), projectId).compose(parameterizedAdapter(BaseList.class, ProjectSettlementListBean.class));
    }

    /**
     * Sends the request of ApiService.getMachineLedgerSource.
     */
    public Observable<BaseList<PopupSelectInfoBean>> getMachineSourceList() {
        return service.getMachineLedgerSource(this.getToken(), this.getUid()).compose(parameterizedAdapter(BaseList.class, PopupSelectInfoBean.class));
    }

    /**
     * Sends the request of ApiService.selectMachineList.
     */
    public Observable<BaseList<ProjectOutMachineBean>> getProjectOutMachineList(String projectId, String selectedSourceId, String key) {
        return service.selectMachineList(this.getToken(), this.getUid(), projectId, selectedSourceId, key).compose(parameterizedAdapter(BaseList.class, ProjectOutMachineBean.class));
    }

    /**
     * Sends the request of ApiService.selectMachineList.
     */
    public Observable<BaseList<ProjectOutMachineBean>> getMachineList(String projectId, String source, String text) {
        return service.selectMachineList(this.getToken(), this.getUid(), projectId, source, text).compose(parameterizedAdapter(BaseList.class, ProjectOutMachineBean.class));
    }

    /**
     * Sends the request of ApiService.projectNums.
     */
    public Observable<ProjectMachineAndContractNumber> getProjectMachineAndContractNumber(String projectId) {
        return service.projectNums(this.getToken(), this.getUid(), projectId).compose(responseAdapter(ProjectMachineAndContractNumber.class));
    }

    /**
     * Sends the request of ApiService.contractTree.
     */
    public Observable<BaseList<ProjectContractListBean>> getProjectContractList(String projectId) {
        return service.contractTree(this.getToken(), this.getUid(), projectId).compose(parameterizedAdapter(BaseList.class, ProjectContractListBean.class));
    }

    /**
     * Sends the request of ApiService.truckInfoList.
     */
    public Observable<ConsultingPriceListBean> getConsultingPriceList(int pageNo, int pageSize) {
        return service.truckInfoList(this.getUid(), this.getToken(), pageNo, pageSize).compose(responseAdapter(ConsultingPriceListBean.class));
    }

    /**
     * Sends the request of ApiService.truckInfoDetailCancel.
     */
    public Observable<Void> unloadTruckOrder(String id) {
        return service.truckInfoDetailCancel(this.getUid(), this.getToken(), id).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.truckInfoDetailSend.
     */
    public Observable<Void> sendTruckOrder(String id, String[] ids) {
        return service.truckInfoDetailSend(this.getUid(), this.getToken(), id, ids).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.truckInfoDetailSend.
     */
    public Observable<Void> dispatchCar(String id, String[] mPhotoKeys) {
        return service.truckInfoDetailSend(this.getUid(), this.getToken(), id, mPhotoKeys).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.truckInfoDetailCancel.
     */
    public Observable<Void> finishUnload(String id) {
        return service.truckInfoDetailCancel(this.getUid(), this.getToken(), id).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.scanCodeLogin.
     */
    public Observable<BaseStatusBean> authorize(String name, int status) {
        return service.scanCodeLogin(this.getToken(), this.getUid(), name, status).compose(classAdapter(BaseStatusBean.class));
    }

    /**
     * Callers use this form; it runs getHaveNewInfo.
     */
    public Observable<HaveNewInfoBean> getNewInfo() {
        return getHaveNewInfo();
    }

    /**
     * Sends the request of ApiService.leaseInfo.
     */
    public Observable<LesseeInfo> getLesseeInfo() {
        return service.leaseInfo(this.getUid(), this.getToken()).compose(responseAdapter(LesseeInfo.class));
    }

    /**
     * Sends the request of ApiService.saveLeaseInfo.
     */
    public Observable<Void> submitLesseeInfo(String name, String licenseUrl, String id, String optionId) {
        return service.saveLeaseInfo(this.getUid(), this.getToken(), id, name, licenseUrl, optionId).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.checkOptionState.
     */
    public Observable<LesseeInfo> queryLesseeInfo(String id) {
        return service.checkOptionState(this.getUid(), this.getToken(), id).compose(responseAdapter(LesseeInfo.class));
    }

    /**
     * The circle feed's like toggle under the name it calls it by: praise 1 likes and 0 takes the
     * like back, through updatePraise (circle/praise).
     */
    public Observable<Void> deleteComment(String circleId, int praise) {
        return updatePraise(circleId, praise);
    }

    /**
     * Sends the request of ApiService.cirlceDel.
     */
    public Observable<Void> deleteCircle(String circleId) {
        return service.cirlceDel(this.getToken(), this.getUid(), circleId).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.serviceCircleList, with the session's keys put into the
     * caller's map as submitParamsAlt does.
     */
    public Observable<CircleListData> queryCircles(HashMap<String, Object> params) {
        params.put("uid", this.getUid());
        params.put("token", this.getToken());
        return service.serviceCircleList(params).compose(responseAdapter(CircleListData.class));
    }

    /**
     * Sends the request of ApiService.messageSystemList.
     */
    public Observable<NoticeResult> getNoticeList(int pageNum, int pageSize) {
        return service.messageSystemList(this.getUid(), this.getToken(), pageNum, pageSize).compose(responseAdapter(NoticeResult.class));
    }

    /**
     * Callers use this form; it runs executeEvent.
     */
    public Observable<Void> performNoticeAction(int action, Map<String, Object> params) {
        return executeEvent(action, params);
    }

    /**
     * Sends the request of ApiService.callApplyAgain.
     */
    public Observable<PrivacyInfo> getPrivacyInfo(String id, int type) {
        return service.callApplyAgain(this.getUid(), this.getToken(), id, type).compose(responseAdapter(PrivacyInfo.class));
    }

    /**
     * Sends the request of ApiService.deleteCall.
     */
    public Observable<Void> deleteReceiver(String id) {
        return service.deleteCall(this.getUid(), this.getToken(), id).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.serviceCallList.
     */
    public Observable<ResultReceiver> getReceiverList(int pageIndex, int pageSize) {
        return service.serviceCallList(this.getUid(), this.getToken(), pageIndex, pageSize).compose(responseAdapter(ResultReceiver.class));
    }

    /**
     * Sends the request of ApiService.callApplyAgain.
     */
    public Observable<PrivacyInfo> getPrivacyNumber(String sponsorId, int type) {
        return service.callApplyAgain(this.getUid(), this.getToken(), sponsorId, type).compose(responseAdapter(PrivacyInfo.class));
    }

    /**
     * Sends the request of ApiService.deleteCall.
     */
    public Observable<Void> deleteSponsor(String id) {
        return service.deleteCall(this.getUid(), this.getToken(), id).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.applyCallList.
     */
    public Observable<ResultSponsor> getSponsorList(int page, int pageSize) {
        return service.applyCallList(this.getUid(), this.getToken(), page, pageSize).compose(responseAdapter(ResultSponsor.class));
    }

    /**
     * Sends the request of ApiService.quickTransactionDetail.
     */
    public Observable<TenderDetailBean> getTenderDetail(String id, int type) {
        return service.quickTransactionDetail(this.getToken(), this.getUid(), id, type).compose(responseAdapter(TenderDetailBean.class));
    }

    /**
     * Sends the request of ApiService.quickTransactionList.
     */
    public Observable<TenderBaseListBean> getTenderList(int type, int pageNumber, int pageSize) {
        return service.quickTransactionList(this.getToken(), this.getUid(), type, pageNumber, pageSize).compose(responseAdapter(TenderBaseListBean.class));
    }

    /**
     * Sends the request of ApiService.quickTransaction.
     */
    public Observable<TenderBaseListBean> searchTenders(String regionId, String keyword, int pageNum, int pageSize) {
        return service.quickTransaction(this.getToken(), this.getUid(), regionId, keyword, pageNum, pageSize).compose(responseAdapter(TenderBaseListBean.class));
    }

    /**
     * Sends the request of ApiService.quickTransactionType.
     */
    public Observable<BaseList<PopupSelectInfoBean>> getPopupSelectInfo() {
        return service.quickTransactionType(this.getToken(), this.getUid()).compose(parameterizedAdapter(BaseList.class, PopupSelectInfoBean.class));
    }

    /**
     * Sends the request of ApiService.getNewsList.
     */
    public Observable<AllNewListBean> getAllNewsList(int page, int pageSize) {
        return service.getNewsList(page, pageSize).compose(responseAdapter(AllNewListBean.class));
    }

    /**
     * Sends the request of ApiService.getWindPowerList.
     */
    public Observable<WindPowerListBean> getMachines(int pageNum, int pageSize) {
        return service.getWindPowerList(pageNum, pageSize).compose(responseAdapter(WindPowerListBean.class));
    }

    /**
     * Sends the request of ApiService.companyList.
     */
    public Observable<BaseList<TransportSupplierListBean>> getTransportSupplierList() {
        return service.companyList("").compose(parameterizedAdapter(BaseList.class, TransportSupplierListBean.class));
    }

    /**
     * Sends the post form's fields (type, content, images, video, place, linked machine) to
     * circle/publish through createCircle.
     */
    public Observable<Circle> publishCircle(Map<String, Object> map) {
        return createCircle((Integer) map.get("type"), field(map, "content"), (String[]) map.get("images"),
                field(map, "video"), field(map, "videoThumb"), field(map, "longitude"), field(map, "latitude"),
                field(map, "country"), field(map, "province"), field(map, "city"), field(map, "address"), field(map, "mid"));
    }

    private static String field(Map<String, Object> map, String key) {
        return map.get(key) == null ? null : map.get(key).toString();
    }

    /**
     * Sends the request of ApiService.serviceCircleLaud.
     */
    public Observable<Void> updatePraise(String circleId, int type) {
        return service.serviceCircleLaud(this.getToken(), this.getUid(), circleId, type).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.commentServiceMessagePost.
     */
    public Observable<Comments> postComment(String circleId, String parentId, String commentId) {
        return service.commentServiceMessagePost(this.getToken(), this.getUid(), circleId, parentId, commentId, 1).compose(responseAdapter(Comments.class));
    }

    /**
     * Sends the request of ApiService.commentDel.
     */
    public Observable<Void> deleteComment(String commentId) {
        return service.commentDel(this.getToken(), this.getUid(), commentId).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.serviceCircleLaud.
     */
    public Observable<Void> praiseCircle(String circleId, int position) {
        return service.serviceCircleLaud(this.getToken(), this.getUid(), circleId, position).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.commentServiceMessagePost.
     */
    public Observable<Comments> sendComment(String pcid, String pid, String content) {
        return service.commentServiceMessagePost(this.getToken(), this.getUid(), pcid, pid, content, 1).compose(responseAdapter(Comments.class));
    }

    /**
     * Sends the request of ApiService.messageServiceCommentInfo.
     */
    public Observable<Circle> getCircleDetail(String cid) {
        return service.messageServiceCommentInfo(this.getToken(), this.getUid(), cid).compose(responseAdapter(Circle.class));
    }

    /**
     * Sends the request of ApiService.messageListPublish.
     */
    public Observable<MyCircleEquipmentList> getMyCircleEquipmentList(int page, int pageSize) {
        return service.messageListPublish(this.getToken(), this.getUid(), page, pageSize).compose(responseAdapter(MyCircleEquipmentList.class));
    }

    /**
     * Sends the request of ApiService.myCustomerAdd.
     */
    public Observable<BecomeBusinessBean> becomeBusiness(String phone, String name) {
        return service.myCustomerAdd(this.getUid(), this.getToken(), phone, name).compose(responseAdapter(BecomeBusinessBean.class));
    }

    /**
     * Sends the request of ApiService.craneJibCalculator.
     */
    public Observable<CalculatorData> getCalculatorData(String h1, String h2, String l1, String l2, String l3) {
        return service.craneJibCalculator(this.getToken(), this.getUid(), h1, h2, l1, l2, l3).compose(responseAdapter(CalculatorData.class));
    }

    /**
     * Sends the request of ApiService.tempStorage.
     */
    public Observable<TrackLoadingBean> approveContract(String contractId, int status, String checkRemark, List<String> attachmentUrl) {
        return service.tempStorage(this.getToken(), this.getUid(), contractId, status, checkRemark, attachmentUrl).compose(responseAdapter(TrackLoadingBean.class));
    }

    /**
     * Sends the request of ApiService.contractFlowList.
     */
    public Observable<BaseList<ApprovalPrecessBean>> getApprovalList(String contractId) {
        return service.contractFlowList(this.getToken(), this.getUid(), contractId).compose(parameterizedAdapter(BaseList.class, ApprovalPrecessBean.class));
    }

    /**
     * Sends the request of ApiService.contractWorkflowStatus.
     */
    public Observable<BaseList<PopupSelectInfoBean>> getApprovalStatusList() {
        return service.contractWorkflowStatus(this.getToken(), this.getUid()).compose(parameterizedAdapter(BaseList.class, PopupSelectInfoBean.class));
    }

    /**
     * Sends the request of ApiService.contractFlow.
     */
    public Observable<PendingContractRootBean> getSubmittedContractList(String approvalStatus, int pageNumber, int pageSize) {
        return service.contractFlow(this.getToken(), this.getUid(), approvalStatus, pageNumber, pageSize).compose(responseAdapter(PendingContractRootBean.class));
    }

    /**
     * Sends the request of ApiService.contractEquipList.
     */
    public Observable<BaseList<RelatedMachineBean>> getContractRelatedMachines(String contractId) {
        return service.contractEquipList(this.getToken(), this.getUid(), contractId).compose(parameterizedAdapter(BaseList.class, RelatedMachineBean.class));
    }

    /**
     * Sends the request of ApiService.contractList.
     */
    public Observable<BaseList<ContractCorrelationContractBean>> requestGetContractList(String projectId) {
        return service.contractList(this.getToken(), this.getUid(), projectId).compose(parameterizedAdapter(BaseList.class, ContractCorrelationContractBean.class));
    }

    /**
     * Sends the request of ApiService.machineRecord.
     */
    public Observable<BaseList<ContractCorrelationMachineBean>> requestGetMachineList(String projectId) {
        return service.machineRecord(this.getToken(), this.getUid(), projectId).compose(parameterizedAdapter(BaseList.class, ContractCorrelationMachineBean.class));
    }

    /**
     * Sends the request of ApiService.getRequest.
     */
    public Observable<BaseList<PendingContractBean>> searchContractList(int joinPageType, String keyword) {
        return service.getRequest(this.getToken(), this.getUid(), joinPageType, keyword).compose(parameterizedAdapter(BaseList.class, PendingContractBean.class));
    }

    /**
     * Sends the request of ApiService.totalDemandSearch.
     */
    public Observable<BaseList<DemandListBean>> searchDemands(String keyword) {
        return service.totalDemandSearch(this.getToken(), this.getUid(), keyword).compose(parameterizedAdapter(BaseList.class, DemandListBean.class));
    }

    /**
     * Sends the request of ApiService.scanCodeLogin.
     */
    public Observable<BaseStatusBean> submitAuthorize(String machineCode, int status) {
        return service.scanCodeLogin(this.getToken(), this.getUid(), machineCode, status).compose(classAdapter(BaseStatusBean.class));
    }

    /**
     * Sends the request of ApiService.phoneInfo.
     */
    public Observable<BaseList> submitForm(String phoneModel, String phoneVersion, String appVersion) {
        return service.phoneInfo(phoneModel, phoneVersion, appVersion).compose(parameterizedAdapter(BaseList.class, Object.class));
    }

    /**
     * Sends the request of ApiService.advClickCountRecord.
     */
    public Observable<BaseStatusBean> reportClick(String id) {
        return service.advClickCountRecord(id).compose(responseAdapter(BaseStatusBean.class));
    }

    /**
     * Sends the request of ApiService.clickCountRecord.
     */
    public Observable<BaseStatusBean> reportView(String moduleName) {
        return service.clickCountRecord(moduleName).compose(responseAdapter(BaseStatusBean.class));
    }

    /**
     * Sends the request of ApiService.equip_connectSubmit.
     */
    public Observable<Void> savePrices(String mid, JSONArray prices) {
        return service.equip_connectSubmit(this.getToken(), this.getUid(), mid, prices).compose(responseAdapter(Void.class));
    }

    /**
     * Sends the request of ApiService.totalDemandList.
     */
    public Observable<DemandBaseListBean> getDemandList(int pageNo, int pageSize) {
        return service.totalDemandList(this.getToken(), this.getUid(), pageNo, pageSize).compose(responseAdapter(DemandBaseListBean.class));
    }

    /**
     * Sends the request of ApiService.addressDel, for a transfer address.
     */
    public Observable<TrackLoadingBean> deleteTransferAddress(String addressId) {
        return service.addressDel(this.getToken(), this.getUid(), addressId).compose(responseAdapter(TrackLoadingBean.class));
    }
}
