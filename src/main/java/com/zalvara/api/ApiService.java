/*
 * Declares the server endpoints the app calls, as one Retrofit service interface. Retrofit turns
 * each abstract method into an HTTP POST whose path is resolved against the base URL of the
 * Retrofit instance that creates the proxy. Most methods send form-encoded fields, a few send a
 * converter-serialized object as the body, and two send a single multipart part. Nothing is shared
 * between calls: authenticated requests carry the session token and uid as ordinary form fields,
 * so every caller must pass both on each request. Every method returns an rx Observable typed with the
 * response class to decode, so the creating Retrofit instance needs a call adapter that can
 * produce that type.
 */
package com.zalvara.api;

import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.BaseStatusBean;
import com.zalvara.api.bean.EventExecuteBean;
import com.zalvara.api.bean.HttpResponse;
import com.zalvara.api.bean.InvoiceSubmitBean;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.api.bean.MiddleTransferDetailBean;
import com.zalvara.api.bean.UpLoadBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.json.JSONArray;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {

	/**
	 * Here uid is the first field and token the second. Both are Strings, so the compiler cannot
	 * catch a caller that swaps them; arguments must follow each method's own declared order,
	 * which varies across this interface.
	 */
	@FormUrlEncoded
	@POST("call/del")
	Observable<HttpResponse> deleteCall(@Field("uid") String uid, @Field("token") String token, @Field("id") String orderId);

	/**
	 * Page arguments are boxed Integers, so a null pageNo or pageSize removes that field from the
	 * body. With pageNo 2 and pageSize 10, the body ends with pageNo=2&pageSize=10.
	 */
	@FormUrlEncoded
	@POST("call/launch-list")
	Observable<HttpResponse> applyCallList(@Field("uid") String uid, @Field("token") String token, @Field("pageNo") Integer pageNo, @Field("pageSize") Integer
			pageSize);

	/**
	 * Uses the same fields and paging rules as applyCallList and differs only in path, so a change
	 * to paging here usually belongs in both.
	 */
	@FormUrlEncoded
	@POST("call/received-list")
	Observable<HttpResponse> serviceCallList(@Field("uid") String uid, @Field("token") String token, @Field("pageNo") Integer pageNo, @Field("pageSize") Integer
			pageSize);

	/**
	 * The Java parameter secondTypeTreeId is sent under the field secondTypeId; the wire name
	 * always comes from the annotation, so renaming a parameter never changes the request. Any of
	 * the five filter strings passed as null is dropped.
	 */
	@FormUrlEncoded
	@POST("supplier/order/entrance-machine")
	Observable<HttpResponse> searchMachineTreeMachine(@Field("token") String token, @Field("uid") String uid, @Field("brandId") String brandId, @Field("standard")
			String standard, @Field("typeModel") String typeModel, @Field("secondTypeId") String secondTypeTreeId);

	/**
	 * status, pageNo and pageSize are boxed, so a null status leaves the status field out rather
	 * than sending a value. The session pair comes last here, after orgId.
	 */
	@FormUrlEncoded
	@POST("supplier/order/list")
	Observable<HttpResponse> getOrderList(@Field("status") Integer status, @Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize, @Field(
			"orgId") String orgId,
			@Field("token") String token, @Field("uid") String uid);

	/**
	 * Parameter and field names differ: licenses is sent as license, authCertificateImg as
	 * authCertificate, and username as contacts. Each field is one plain string, and any null is
	 * omitted.
	 */
	@FormUrlEncoded
	@POST("supplier/enter/save")
	Observable<HttpResponse> supplierInfoPost(@Field("token") String token, @Field("uid") String uid, @Field("license") String licenses, @Field("authCertificate")
	String authCertificateImg, @Field("company") String company, @Field("phone") String phone, @Field("contacts") String username);

	/**
	 * Only the session pair is sent, with token first, the reverse of deleteCall.
	 */
	@FormUrlEncoded
	@POST("supplier/enter/info")
	Observable<HttpResponse> supplierInfo(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Unlike most lists in this interface, paging uses a single boxed field named page and sends
	 * no page size; a null type or page leaves that field out.
	 */
	@FormUrlEncoded
	@POST("supplier/machine/list")
	Observable<HttpResponse> getMyMachine(@Field("token") String token, @Field("uid") String uid, @Field("type") Integer type, @Field("page") Integer page);

	/**
	 * pageNo and pageSize are primitive ints, so they are always sent, zero included. Only the two
	 * filter strings can be omitted, by passing null.
	 */
	@FormUrlEncoded
	@POST("supplier/ledger/machine")
	Observable<HttpResponse> getMachineLedgerTreeData(@Field("token") String token, @Field("uid") String uid, @Field("machineSource") String machineSource, @Field
			("machineSearch") String machineSearch, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);
	/**
	 * Needs nothing beyond the session pair, sent with token first.
	 */
	@FormUrlEncoded
	@POST("supplier/ledger/machine-ledger")
	Observable<HttpResponse> getMachineLedgetStatistics(@Field("token") String token, @Field("uid") String uid);
	/**
	 * Sends the same two-field session body as the ledger statistics call; the reply is declared
	 * as a raw HttpResponse.
	 */
	@FormUrlEncoded
	@POST("supplier/ledger/machine-source")
	Observable<HttpResponse> getMachineLedgerSource(@Field("token") String token, @Field("uid") String uid);
	/**
	 * Sends no token or uid, only the two always-present paging ints, so the request is identical
	 * for every user.
	 */
	@FormUrlEncoded
	@POST("supplier/wind-power/list")
	Observable<HttpResponse> getWindPowerList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);
	/**
	 * Like the wind-power list, this carries no session fields. pageNo 1 with pageSize 20 produces
	 * exactly pageNo=1&pageSize=20.
	 */
	@FormUrlEncoded
	@POST("supplier/news/list")
	Observable<HttpResponse> getNewsList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * The Java parameter orderId is sent under the field name id.
	 */
	@FormUrlEncoded
	@POST("supplier/ledger/machine-detail")
	Observable<HttpResponse> machineLedgerDetail(@Field("token") String token, @Field("uid") String uid, @Field("id") String orderId);

	/**
	 * Both filter lists expand to repeated fields. With ledgerTypeIds ["a","b"] and an empty
	 * ledgerStatus, the body holds typeId_=a&typeId_=b and no statusId_ at all, so the server
	 * cannot tell an empty list from a null one.
	 */
	@FormUrlEncoded
	@POST("supplier/ledger/machine-asset-list")
	Observable<HttpResponse> machineAssets(@Field("token") String token, @Field("uid") String uid, @Field("mid") String mid, @Field("typeId_") List<String>
			ledgerTypeIds
			, @Field("statusId_") List<String> ledgerStatus, @Field("assetName") String assetName, @Field
					("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * ledgerId is sent under the field name assetId.
	 */
	@FormUrlEncoded
	@POST("supplier/ledger/asset-detail")
	Observable<HttpResponse> ledgerDetail(@Field("token") String token, @Field("uid") String uid, @Field("assetId") String ledgerId);

	/**
	 * Uses the same filters and paging as machineAssets but has no mid field.
	 */
	@FormUrlEncoded
	@POST("supplier/ledger/other-asset-list")
	Observable<HttpResponse> otherAssets(@Field("token") String token, @Field("uid") String uid, @Field("typeId_") List<String> ledgerTypeIds,
	                                     @Field
			                                     ("statusId_") List<String> ledgerStatus, @Field("assetName") String assetName, @Field("pageNo") int pageNo,
	                                     @Field("pageSize") int pageSize);

	/**
	 * Carries only the session pair, so the request never depends on filters the other-asset list
	 * was called with.
	 */
	@FormUrlEncoded
	@POST("supplier/ledger/other-asset-excel")
	Observable<HttpResponse> exportProjectOtherAssetExcel(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Adds mid to the session pair, unlike the other-asset export, which sends no machine field.
	 */
	@FormUrlEncoded
	@POST("supplier/ledger/machine-asset-excel")
	Observable<HttpResponse> exportMachineAssetExcel(@Field("token") String token, @Field("uid") String uid, @Field("mid") String mid);

	/**
	 * The path is under ledger, not order. Only token and uid are sent.
	 */
	@FormUrlEncoded
	@POST("supplier/ledger/count")
	Observable<HttpResponse> getOrderCount(@Field("token") String token, @Field("uid") String uid);

	/**
	 * status is a primitive int and is therefore always sent; this method cannot produce a body
	 * without a status field.
	 */
	@FormUrlEncoded
	@POST("supplier/invoice/my-invoice")
	Observable<HttpResponse> invoiceTree(@Field("token") String token, @Field("uid") String uid, @Field("status") int status);

	/**
	 * id is a String, so a null id leaves a body that holds only token and uid.
	 */
	@FormUrlEncoded
	@POST("supplier/invoice/invoice-details")
	Observable<HttpResponse> invoiceDetail(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	/**
	 * A null addressId is omitted, while checkStatus, a primitive int, is always present.
	 */
	@FormUrlEncoded
	@POST("supplier/check/list")
	Observable<HttpResponse> checkTaskList(@Field("token") String token, @Field("uid") String uid, @Field("addressId") String addressId,
	                                       @Field
			                                       ("checkStatus") int checkStatus);

	/**
	 * type is a primitive int and is always sent with the record id.
	 */
	@FormUrlEncoded
	@POST("supplier/midway/midway-detail")
	Observable<HttpResponse> asset_transfers_details(@Field("token") String token, @Field("uid") String uid, @Field("id") String id, @Field("type") int type);

	/**
	 * Six URL lists go out as repeated fields, one pair per element, in declared order. Lists that
	 * are empty or null contribute nothing, so a call with only testUrls ["x","y"] sends orderId
	 * plus testReportUrl_ twice.
	 */
	@FormUrlEncoded
	@POST("supplier/order/upload-data")
	Observable<HttpResponse> uploadData(@Field("token") String token, @Field("uid") String uid,
	                                    @Field("orderId") String id,
	                                    @Field("testReportUrl_") List<String> testUrls,
	                                    @Field("acceptanceReportUrl_") List<String> acceptanceUrls,
	                                    @Field("usePermitUrl_") List<String> useUrls,
	                                    @Field("additionalUrl_") List<String> supplementUrls,
	                                    @Field("machineEnableUrl_") List<String> enableUrls,
	                                    @Field("machineExitUrl_") List<String> exitUrls);

	/**
	 * enableDate is a primitive long, so it is always written as decimal digits. Each URL in
	 * enableUrls becomes its own urls_ pair.
	 */
	@FormUrlEncoded
	@POST("supplier/order/machine-enable")
	Observable<HttpResponse> machineEnable(@Field("token") String token, @Field("uid") String uid,
	                                       @Field("orderId") String id,
	                                       @Field("enableDate") long enableDate,
	                                       @Field("urls_") List<String> enableUrls);

	/**
	 * Mirrors machineEnable, with exitDate in place of enableDate. Both use the same urls_ field
	 * name and are told apart only by path.
	 */
	@FormUrlEncoded
	@POST("supplier/order/machine-exit")
	Observable<HttpResponse> machineExit(@Field("token") String token, @Field("uid") String uid,
	                                     @Field("orderId") String id,
	                                     @Field("exitDate") long exitDate,
	                                     @Field("urls_") List<String> exitUrls);

	/**
	 * entryDate is a boxed Long sent as realityEntryDate and omitted when null; a null mid is
	 * omitted as well.
	 */
	@FormUrlEncoded
	@POST("supplier/order/entrance")
	Observable<HttpResponse> machineEntrance(@Field("token") String token, @Field("uid") String uid,
	                                     @Field("orderId") String id,
	                                     @Field("mid") String mid,
	                                     @Field("realityEntryDate") Long entryDate,
	                                     @Field("urls_") List<String> entranceUrls);

	/**
	 * Posts to the same path as machineEntrance but never sends mid or realityEntryDate. The
	 * server therefore receives exactly what machineEntrance sends when both of those are null.
	 */
	@FormUrlEncoded
	@POST("supplier/order/entrance")
	Observable<HttpResponse> updateEntranceUrls(@Field("token") String token, @Field("uid") String uid,
	                                     @Field("orderId") String id,
	                                     @Field("urls_") List<String> entranceUrls);

	/**
	 * The body has exactly three fields: token, uid and orderId.
	 */
	@FormUrlEncoded
	@POST("supplier/order/confirm")
	Observable<HttpResponse> historicalOrderBilling(@Field("token") String token, @Field("uid") String uid, @Field("orderId") String orderId);

	/**
	 * orderId is sent as mainOrderId, and a null status omits the status field.
	 */
	@FormUrlEncoded
	@POST("supplier/order/billing-wait-confirm")
	Observable<HttpResponse> waitOrderBillingList(@Field("token") String token, @Field("uid") String uid, @Field("mainOrderId") String orderId, @Field("status")
			Integer
			status);

	/**
	 * The reply decodes into BaseStatusBean rather than HttpResponse. includeTaxTotalFee is a
	 * boxed Double formatted by toString, so 1500 is sent as 1500.0 and null drops the field;
	 * settleBillingId goes out as mainSettleBillingId. orderBilling and otherBilling are single
	 * strings, so any structured billing data must already be text before the call.
	 */
	@FormUrlEncoded
	@POST("supplier/order/billing-confirm")
	Observable<BaseStatusBean> orderBillingConfirm(@Field("token") String token, @Field("uid") String uid, @Field("voucher") String voucher, @Field
			("includeTaxTotalFee") Double includeTaxTotalFee, @Field("mainOrderId") String mainOrderId, @Field("mainSettleBillingId") String settleBillingId,
	                                               @Field("orderBilling") String orderBilling, @Field("otherBilling") String otherBilling);

	/**
	 * payTime and amount are boxed and drop out when null. An amount of 2000.5 is sent as 2000.5,
	 * and 2000 as 2000.0.
	 */
	@FormUrlEncoded
	@POST("supplier/order/project-collector-add")
	Observable<HttpResponse> orderCollectorAdd(@Field("token") String token, @Field("uid") String uid, @Field("orgId") String orgId, @Field("payTime") Long
			payTime,
	                                           @Field("amount") Double amount, @Field("payType") String payType, @Field("voucher") String voucher,
	                                           @Field
			                                           ("remark") String remark);

	/**
	 * The paging ints are always sent; projectId drops out when null.
	 */
	@FormUrlEncoded
	@POST("supplier/order/project-invoice")
	Observable<HttpResponse> historyProjectInvoiceList(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId, @Field
	("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * rate is a float formatted by String.valueOf, so 0.13f is sent as 0.13. The Java parameter
	 * invoice is sent as invoiceDate. Every numeric field here is primitive and therefore always
	 * present.
	 */
	@FormUrlEncoded
	@POST("supplier/order/project-invoice-add")
	Observable<HttpResponse> historyProjectInvoiceAdd(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId, @Field
	("type") int type, @Field("rate") float rate,
	                                                  @Field("amount") double amount, @Field("invoiceDate") long invoice, @Field("voucher") String voucher);

	/**
	 * Same field layout as historyProjectInvoiceList, sent to the collector path.
	 */
	@FormUrlEncoded
	@POST("supplier/order/project-collector")
	Observable<HttpResponse> historyProjectPayList(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId, @Field
	("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * Same layout again; only the path differs from the other project lists.
	 */
	@FormUrlEncoded
	@POST("supplier/order/project-order-list")
	Observable<HttpResponse> projectOrderList(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId, @Field
	("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * Takes no paging; only the session pair is posted.
	 */
	@FormUrlEncoded
	@POST("supplier/order/project")
	Observable<HttpResponse> orderProjectList(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Pages without any project or filter field, and both ints are always sent.
	 */
	@FormUrlEncoded
	@POST("supplier/order/accounts-receivable")
	Observable<HttpResponse> accountsReceivableList(@Field("token") String token, @Field("uid") String uid, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * Only the session pair is sent.
	 */
	@FormUrlEncoded
	@POST("supplier/order/fill-reason")
	Observable<HttpResponse> fillReasonList(@Field("token") String token, @Field("uid") String uid);

	/**
	 * orgId comes first and the session pair after it, the reverse of most methods here.
	 */
	@FormUrlEncoded
	@POST("supplier/order/quantity")
	Observable<HttpResponse> orderQuantity(@Field("orgId") String orgId, @Field("token") String token, @Field("uid") String uid);

	/**
	 * Keyed by childOrderId, unlike assetDataRecord below, which sends the same kind of argument
	 * under orderId.
	 */
	@FormUrlEncoded
	@POST("supplier/order/child-bill-info")
	Observable<HttpResponse> assetBillingList(@Field("token") String token, @Field("uid") String uid, @Field("childOrderId") String childOrderId);

	/**
	 * Uses the same single childOrderId key as assetBillingList.
	 */
	@FormUrlEncoded
	@POST("supplier/order/child-detail")
	Observable<HttpResponse> childOrderDetail(@Field("token") String token, @Field("uid") String uid, @Field("childOrderId") String childOrderId);

	/**
	 * The parameter named childOrderId is sent as orderId.
	 */
	@FormUrlEncoded
	@POST("supplier/order/data")
	Observable<HttpResponse> assetDataRecord(@Field("token") String token, @Field("uid") String uid, @Field("orderId") String childOrderId);

	/**
	 * Sends the first four URL lists of uploadData to a different path, without the enable and
	 * exit lists; each list expands to repeated fields.
	 */
	@FormUrlEncoded
	@POST("supplier/order/test-report")
	Observable<HttpResponse> assetTestGroup(
			@Field("token") String token, @Field("uid") String uid,
			@Field("orderId") String orderId,
			@Field("testReportUrl_") List<String> testUrls,
			@Field("acceptanceReportUrl_") List<String> acceptanceUrls,
			@Field("usePermitUrl_") List<String> useUrls,
			@Field("additionalUrl_") List<String> supplementUrls);

	/**
	 * ids expands to one ids_ pair per element, and remark is dropped when null.
	 */
	@FormUrlEncoded
	@POST("supplier/invoice/marker")
	Observable<HttpResponse> invoiceList(@Field("token") String token, @Field("uid") String uid, @Field("ids_") List<String> ids, @Field("remark") String
			remark);

	/**
	 * Posts the same three fields as mainOrderDetail; only the path differs.
	 */
	@FormUrlEncoded
	@POST("supplier/order/detail")
	Observable<HttpResponse> orderInfoPost(@Field("token") String token, @Field("uid") String uid, @Field("orderId") String orderId);

	@FormUrlEncoded
	@POST("supplier/order/main-detail")
	Observable<HttpResponse> mainOrderDetail(@Field("token") String token, @Field("uid") String uid, @Field("orderId") String orderId);

	/**
	 * Keyed by mainOrderId, as orderHandle below is.
	 */
	@FormUrlEncoded
	@POST("supplier/order/contract")
	Observable<HttpResponse> orderContract(@Field("token") String token, @Field("uid") String uid, @Field("mainOrderId") String mainOrderId);

	@FormUrlEncoded
	@POST("supplier/order/handle")
	Observable<HttpResponse> orderHandle(@Field("token") String token, @Field("uid") String uid, @Field("mainOrderId") String mainOrderId);

	/**
	 * Only the session pair is sent.
	 */
	@FormUrlEncoded
	@POST("supplier/enter/bank-info-detail")
	Observable<HttpResponse> bankInfoTree(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Parameter and field names diverge: accountUserName is sent as accountName, openningBank as
	 * bankName, openningBranch as bankAddress and lineNumber as bankNumber. A null id drops the id
	 * field.
	 */
	@FormUrlEncoded
	@POST("supplier/enter/bank-info-save")
	Observable<HttpResponse> bankInfoPost(@Field("token") String token, @Field("uid") String uid, @Field("bankAccount") String bankAccount, @Field
			("accountName") String accountUserName,
	                                      @Field
			                                      ("bankName") String openningBank, @Field("bankAddress") String openningBranch, @Field("bankNumber")
	                                      String
			                                      lineNumber, @Field("id") String id);

	/**
	 * Sends the token alone, with no uid.
	 */
	@FormUrlEncoded
	@POST("supplier/quick-link/list")
	Observable<HttpResponse> linkList(@Field("token") String token);

	/**
	 * The parameter id is sent as projectId.
	 */
	@FormUrlEncoded
	@POST("project/supplier/ledger-machine")
	Observable<HttpResponse> machineRecord(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String id);

	/**
	 * The parameter id is sent as projectId, as in machineRecord.
	 */
	@FormUrlEncoded
	@POST("project/supplier/ledger-contract-list")
	Observable<HttpResponse> contractList(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String id);

	@FormUrlEncoded
	@POST("project/supplier/project-menu-count")
	Observable<HttpResponse> projectNums(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId);

	/**
	 * Only the session pair is sent.
	 */
	@FormUrlEncoded
	@POST("project/settle/project-id-name")
	Observable<HttpResponse> projectSecondList(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Parameter names do not match the fields: billStatus is sent as projectId, time as startDate
	 * and type as endDate. All three are Strings, so dates go out in whatever text form the caller
	 * builds.
	 */
	@FormUrlEncoded
	@POST("project/settle/settle-chart")
	Observable<HttpResponse> projectStatisticTree(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String billStatus, @Field
			("startDate") String time,
	                                              @Field("endDate") String type);

	@FormUrlEncoded
	@POST("project/settle/settle-list")
	Observable<HttpResponse> historyBillList(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId);

	/**
	 * projectId is the only key beyond the session pair.
	 */
	@FormUrlEncoded
	@POST("project/supplier/project-detail")
	Observable<HttpResponse> settlementResult(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId);

	/**
	 * Only the session pair is sent.
	 */
	@FormUrlEncoded
	@POST("project/supplier/project-ledger")
	Observable<HttpResponse> projectLedger(@Field("token") String token, @Field("uid") String uid);

	/**
	 * A null projectName is omitted, and the paging ints are always sent.
	 */
	@FormUrlEncoded
	@POST("project/supplier/project-list")
	Observable<HttpResponse> projectList(@Field("token") String token, @Field("uid") String uid, @Field("projectName") String projectName, @Field
	("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * Keyed by mid under the supplier machine path, not the project machine path.
	 */
	@FormUrlEncoded
	@POST("supplier/machine/price-info")
	Observable<HttpResponse> bill_item_tree(@Field("token") String token, @Field("uid") String uid, @Field("mid") String mid);


	@FormUrlEncoded
	@POST("project/machine/machine-list")
	Observable<HttpResponse> projectMachineList(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId);


	/**
	 * assetId is sent under the field name mid.
	 */
	@FormUrlEncoded
	@POST("project/machine/machine-delete")
	Observable<HttpResponse> machineDel(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId, @Field("mid") String
			assetId);

	/**
	 * The entrance, start, stop and exit calls share one signature and differ only by path. time
	 * is a String here, unlike the long dates of the order entrance calls, and url is a single
	 * value rather than a list.
	 */
	@FormUrlEncoded
	@POST("project/machine/machine-entrance")
	Observable<HttpResponse> projectMachineEntrance(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId,
	                                            @Field("mid") String mid, @Field("time") String time, @Field("url") String url);

	/**
	 * Same field set as projectMachineEntrance.
	 */
	@FormUrlEncoded
	@POST("project/machine/machine-start")
	Observable<HttpResponse> projectMachineStart(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId,
	                                         @Field("mid") String mid, @Field("time") String time, @Field("url") String url);

	/**
	 * Same field set as projectMachineEntrance.
	 */
	@FormUrlEncoded
	@POST("project/machine/machine-stop")
	Observable<HttpResponse> projectMachineStop(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId,
	                                        @Field("mid") String mid, @Field("time") String time, @Field("url") String url);

	/**
	 * Same field set as projectMachineEntrance.
	 */
	@FormUrlEncoded
	@POST("project/machine/machine-exit")
	Observable<HttpResponse> projectMachineExit(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId,
	                                        @Field("mid") String mid, @Field("time") String time, @Field("url") String url);

	/**
	 * machineSource and machineNo are each dropped when null.
	 */
	@FormUrlEncoded
	@POST("project/machine/select-machine-list")
	Observable<HttpResponse> selectMachineList(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId,
	                                       @Field("machineSource") String machineSource, @Field("machineNo") String machineNo);

	/**
	 * id goes out as projectId. contractList above posts the same fields to a different path.
	 */
	@FormUrlEncoded
	@POST("project/contract/contract-list")
	Observable<HttpResponse> contractTree(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String id);

	/**
	 * contractMoreDetail and contractDetail send identical bodies; only the path segment order
	 * differs.
	 */
	@FormUrlEncoded
	@POST("contract/contract-detail")
	Observable<HttpResponse> contractMoreDetail(@Field("token") String token, @Field("uid") String uid, @Field("contractId") String contractId);

	@FormUrlEncoded
	@POST("contract/detail-contract")
	Observable<HttpResponse> contractDetail(@Field("token") String token, @Field("uid") String uid, @Field("contractId") String contractId);

	/**
	 * id is sent as mid, settleDate as settleDay, getPrice as price and getDiscount as rate. The
	 * boxed settleDay, price and rate drop out when null, and a price of 350 is sent as 350.0.
	 */
	@FormUrlEncoded
	@POST("project/machine/save-machine")
	Observable<HttpResponse> saveEquip(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId, @Field("mid") String
			id, @Field(
			"rentType") String rentType, @Field("settleDay") Integer settleDate, @Field("price") Double getPrice, @Field("rate") Integer getDiscount);

	/**
	 * Only the session pair is sent.
	 */
	@FormUrlEncoded
	@POST("contract/workflow-status")
	Observable<HttpResponse> contractWorkflowStatus(@Field("token") String token, @Field("uid") String uid);

	@FormUrlEncoded
	@POST("contract/contract-type-id-name")
	Observable<HttpResponse> contractTypeTree(@Field("token") String token, @Field("uid") String uid);

	@FormUrlEncoded
	@POST("contract/employee-id-name")
	Observable<HttpResponse> contractEmployeeTree(@Field("token") String token, @Field("uid") String uid);

	/**
	 * keyword is sent as contractName, and type is always sent.
	 */
	@FormUrlEncoded
	@POST("contract/contract-name")
	Observable<HttpResponse> getRequest(@Field("token") String token, @Field("uid") String uid, @Field("type") int type, @Field("contractName") String
			keyword);

	@FormUrlEncoded
	@POST("contract/plan")
	Observable<HttpResponse> contractPayPlan(@Field("token") String token, @Field("uid") String uid, @Field("contractId") String contractId);

	@FormUrlEncoded
	@POST("contract/detail-workflow")
	Observable<HttpResponse> contractFlowList(@Field("token") String token, @Field("uid") String uid, @Field("contractId") String contractId);

	@FormUrlEncoded
	@POST("contract/contract-machine")
	Observable<HttpResponse> contractEquipList(@Field("token") String token, @Field("uid") String uid, @Field("contractId") String contractId);

	/**
	 * This method, pendingContractList and pendingContractTree declare the same fields in the same
	 * order for the same path, so all three produce identical requests for identical arguments.
	 */
	@FormUrlEncoded
	@POST("contract/pend-contract")
	Observable<HttpResponse> contractPeendListTree(@Field("token") String token, @Field("uid") String uid, @Field("contractTypeId") String contractTypeId,
	                                               @Field
			                                               ("workflowStatus") String workflowStatus,
	                                               @Field("createBy") String createBy, @Field("type") int type,
	                                               @Field("pageNo") int pageNo,
	                                               @Field("pageSize") int pageSize);

	/**
	 * Produces the same request as contractPeendListTree.
	 */
	@FormUrlEncoded
	@POST("contract/pend-contract")
	Observable<HttpResponse> pendingContractList(@Field("token") String token, @Field("uid") String uid, @Field("contractTypeId") String contractTypeId,
	                                         @Field("workflowStatus") String workflowStatus,
	                                         @Field("createBy") String createBy, @Field("type") int type,
	                                         @Field("pageNo") int pageNo,
	                                         @Field("pageSize") int pageSize);

	/**
	 * Produces the same request as contractPeendListTree.
	 */
	@FormUrlEncoded
	@POST("contract/pend-contract")
	Observable<HttpResponse> pendingContractTree(@Field("token") String token, @Field("uid") String uid, @Field("contractTypeId") String contractTypeId,
	                                         @Field("workflowStatus") String workflowStatus,
	                                         @Field("createBy") String createBy, @Field("type") int type,
	                                         @Field("pageNo") int pageNo,
	                                         @Field("pageSize") int pageSize);

	/**
	 * A null workflowStatus is dropped, and the paging ints are always sent.
	 */
	@FormUrlEncoded
	@POST("contract/submit")
	Observable<HttpResponse> contractFlow(@Field("token") String token, @Field("uid") String uid, @Field("workflowStatus") String workflowStatus, @Field
	("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * checkResult is always sent. Each entry of contractFile becomes one attachmentUrl_ pair, and
	 * a null checkRemark is left out.
	 */
	@FormUrlEncoded
	@POST("contract/update-workflow")
	Observable<HttpResponse> tempStorage(@Field("token") String token, @Field("uid") String uid,
	                                     @Field("contractId") String contractId,
	                                     @Field("checkResult") int checkResult,
	                                     @Field("checkRemark") String checkRemark,
	                                     @Field("attachmentUrl_") List<String> contractFile);

	@FormUrlEncoded
	@POST("supplier/transfer/transfer-operator-log")
	Observable<HttpResponse> operateHistory(@Field("token") String token, @Field("uid") String uid, @Field("rideId") String rideId);

	/**
	 * licenseNum is sent as frontLicenseNumber. Boxed paging lets either page field be left out by
	 * passing null.
	 */
	@FormUrlEncoded
	@POST("supplier/transfercar/list")
	Observable<HttpResponse> transferCarList(@Field("token") String token, @Field("uid") String uid, @Field("frontLicenseNumber") String licenseNum, @Field(
			"pageNo") Integer pageNo, @Field("pageSize") Integer pageSize);

	@FormUrlEncoded
	@POST("supplier/transfer/ride-list")
	Observable<HttpResponse> transferTaskList(@Field("token") String token, @Field("uid") String uid, @Field("unitId") String unitId);

	/**
	 * Sends both unitId and rideId, plus a type that is always present.
	 */
	@FormUrlEncoded
	@POST("supplier/transfer/ride-detail")
	Observable<HttpResponse> carRideDetail(@Field("token") String token, @Field("uid") String uid, @Field("unitId") String unitId, @Field("rideId") String
			rideId, @Field("type") int type);

	/**
	 * Both filters are primitive ints, so both are always sent.
	 */
	@FormUrlEncoded
	@POST("supplier/transfer/address-list")
	Observable<HttpResponse> addressList(@Field("token") String token, @Field("uid") String uid, @Field("statusType") int statusType, @Field("addressType") int
			addressType);

	/**
	 * A null addressId or unitId is omitted.
	 */
	@FormUrlEncoded
	@POST("supplier/transfer/assets-list")
	Observable<HttpResponse> transferAssetsTree(@Field("token") String token, @Field("uid") String uid, @Field("addressId") String addressId, @Field
			("unitId") String unitId);

	@FormUrlEncoded
	@POST("supplier/transfer/delete-address")
	Observable<HttpResponse> addressDel(@Field("token") String token, @Field("uid") String uid, @Field("addressId") String addressId);

	@FormUrlEncoded
	@POST("supplier/transfer/address-type")
	Observable<HttpResponse> addressTypeList(@Field("token") String token, @Field("uid") String uid);

	@FormUrlEncoded
	@POST("supplier/transfer/address-id-name")
	Observable<HttpResponse> addressIdNameList(@Field("token") String token, @Field("uid") String uid);

	/**
	 * fullAddress is sent as address. The coordinates are Strings, so their precision is whatever
	 * text the caller formats.
	 */
	@FormUrlEncoded
	@POST("supplier/transfer/add-address")
	Observable<HttpResponse> addAddress(@Field("token") String token, @Field("uid") String uid, @Field("baseName") String baseName, @Field("address")
	String
			fullAddress, @Field("longitude") String longitude, @Field("latitude") String latitude, @Field("typeId") String typeId, @Field("contacts") String
			                                    contacts,
	                                    @Field
			                                    ("phone") String phone);

	/**
	 * Same fields as addAddress, plus id placed right after uid.
	 */
	@FormUrlEncoded
	@POST("supplier/transfer/update-address")
	Observable<HttpResponse> upDateAddress(@Field("token") String token, @Field("uid") String uid, @Field("id") String id, @Field("baseName") String
			baseName,
	                                       @Field
			                                       ("address") String fullAddress, @Field("longitude") String longitude, @Field("latitude") String latitude,
	                                       @Field
			                                       ("typeId") String typeId, @Field("contacts") String contacts, @Field("phone") String phone);

	/**
	 * Each of the two address ids and the boxed status drops out when null.
	 */
	@FormUrlEncoded
	@POST("supplier/transfer/transfer-list")
	Observable<HttpResponse> transferRecordList(@Field("token") String token, @Field("uid") String uid, @Field("startAddressId") String startAddressId,
	                                            @Field
			                                            ("endAddressId") String endAddressId,
	                                            @Field("status") Integer status);

	@FormUrlEncoded
	@POST("supplier/transfer/record-share")
	Observable<HttpResponse> transferRecordShare(@Field("token") String token, @Field("uid") String uid, @Field("rideId") String rideId);

	@FormUrlEncoded
	@POST("supplier/quick-link-tender/type")
	Observable<HttpResponse> quickTransactionType(@Field("token") String token, @Field("uid") String uid);

	/**
	 * type and both paging ints are primitives and always sent.
	 */
	@FormUrlEncoded
	@POST("supplier/quick-link-tender/list")
	Observable<HttpResponse> quickTransactionList(@Field("token") String token, @Field("uid") String uid, @Field("type") int type, @Field("pageNo") int pageNo,
	                                              @Field
			                                              ("pageSize") int
			                                              pageSize);

	/**
	 * auctionId is sent as id, and type is always sent.
	 */
	@FormUrlEncoded
	@POST("supplier/quick-link-tender/detail")
	Observable<HttpResponse> quickTransactionDetail(@Field("token") String token, @Field("uid") String uid, @Field("id") String auctionId, @Field("type") int
			type);

	/**
	 * type is a String here, unlike the int type of the list and detail calls, and key is sent as
	 * keyword.
	 */
	@FormUrlEncoded
	@POST("supplier/quick-link-tender/search")
	Observable<HttpResponse> quickTransaction(@Field("token") String token, @Field("uid") String uid, @Field("type") String type, @Field
	("keyword") String key,
	                                          @Field
			                                          ("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * Only the session pair is sent.
	 */
	@FormUrlEncoded
	@POST("supplier/check/address")
	Observable<HttpResponse> checkInventoryPlantList(@Field("token") String token, @Field("uid") String uid);

	@POST("supplier/check/update-check")
	@FormUrlEncoded
	Observable<HttpResponse> updateTaskResult(@Field("token") String token, @Field("uid") String uid, @Field("checkId") String checkId, @Field("assetId") String
			assetId,
	                                          @Field
			                                          ("checkResult") int checkResult,
	                                          @Field("checkAfterStatus") String checkAfterStatus, @Field("checkAfterCount") int checkAfterCount, @Field
			                                          ("machineId") String
			                                          machineId,
	                                          @Field
			                                          ("remark") String remark);

	/**
	 * startCheck and endCheck send identical bodies keyed by checkId and differ only in path.
	 */
	@FormUrlEncoded
	@POST("supplier/check/start-check")
	Observable<HttpResponse> startCheck(@Field("token") String token, @Field("uid") String uid, @Field("checkId") String checkId);
	@FormUrlEncoded
	@POST("supplier/check/end")
	Observable<HttpResponse> endCheck(@Field("token") String token, @Field("uid") String uid, @Field("checkId") String checkId);

	@FormUrlEncoded
	@POST("supplier/check/type")
	Observable<HttpResponse> inventoryPlantCheckType(@Field("token") String token, @Field("uid") String uid, @Field("checkId") String checkId);

	/**
	 * A null keyword is dropped, leaving only the session pair.
	 */
	@FormUrlEncoded
	@POST("supplier/demand-manager/search")
	Observable<HttpResponse> totalDemandSearch(@Field("token") String token, @Field("uid") String uid, @Field("keyword") String keyword);

	/**
	 * Both paging ints are always sent.
	 */
	@FormUrlEncoded
	@POST("supplier/demand-manager/bid/list")
	Observable<HttpResponse> myBidList(@Field("token") String token, @Field("uid") String uid, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * Both paging ints are always sent.
	 */
	@FormUrlEncoded
	@POST("supplier/demand-manager/lease/list")
	Observable<HttpResponse> totalDemandList(@Field("token") String token, @Field("uid") String uid, @Field("pageNo") int pageNo, @Field("pageSize") int
	pageSize);

	@FormUrlEncoded
	@POST("supplier/demand-manager/bid/detail")
	Observable<HttpResponse> myBidDetail(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	@FormUrlEncoded
	@POST("supplier/demand-manager/lease/detail")
	Observable<HttpResponse> totalLeaseDetail(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	/**
	 * Only the session pair is sent.
	 */
	@FormUrlEncoded
	@POST("supplier/employee/list")
	Observable<HttpResponse> myEmployeeList(@Field("token") String token, @Field("uid") String uid);

	@FormUrlEncoded
	@POST("supplier/daily/init")
	Observable<HttpResponse> dailyReportInit(@Field("token") String token, @Field("uid") String uid);

	/**
	 * reportAt is a primitive long and always sent. images and recipients each expand to one pair
	 * per element, so two recipients produce recipients_ twice.
	 */
	@FormUrlEncoded
	@POST("supplier/daily/save")
	Observable<HttpResponse> saveDailyReport(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId,
	                                     @Field("mid") String mid, @Field("reportAt") long reportAt, @Field("finished") String finished,
	                                     @Field("unfinished") String unfinished, @Field("images_") List<String> images,
	                                     @Field("recipients_") List<String> recipients);

	/**
	 * Posts to the same path as receivedDailyReportList but never sends recipientId.
	 */
	@FormUrlEncoded
	@POST("supplier/daily/list")
	Observable<HttpResponse> dailyReportList(@Field("token") String token, @Field("uid") String uid, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * Differs from dailyReportList only by recipientId, which drops out when null; a call with
	 * null recipientId is identical to dailyReportList.
	 */
	@FormUrlEncoded
	@POST("supplier/daily/list")
	Observable<HttpResponse> receivedDailyReportList(@Field("token") String token, @Field("uid") String uid, @Field("recipientId") String recipientId,
	                                             @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

	@FormUrlEncoded
	@POST("supplier/daily/detail")
	Observable<HttpResponse> dailyReportDetail(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	@FormUrlEncoded
	@POST("supplier/daily/machine")
	Observable<HttpResponse> dailyReportMachineList(@Field("token") String token, @Field("uid") String uid);

	@FormUrlEncoded
	@POST("supplier/midway/cancel-midway")
	Observable<HttpResponse> cancelMidwayRecord(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	@FormUrlEncoded
	@POST("supplier/midway/machine-list")
	Observable<HttpResponse> midwayMachineList(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Keyed by rideId on the check-midway path.
	 */
	@FormUrlEncoded
	@POST("supplier/midway/check-midway")
	Observable<HttpResponse> untieMidway(@Field("token") String token, @Field("uid") String uid, @Field("rideId") String rideId);

	/**
	 * ledgerTypeIds is sent as typeIds_, unlike the typeId_ field of the asset list calls.
	 */
	@FormUrlEncoded
	@POST("supplier/check/asset")
	Observable<HttpResponse> inventoryPlantSubmit(@Field("token") String token, @Field("uid") String uid, @Field("checkId") String checkId, @Field
	("assetName") String assetName,
	                                              @Field
			                                              ("typeIds_") List<String> ledgerTypeIds);

	/**
	 * Sends a single field named s and no session pair.
	 */
	@FormUrlEncoded
	@POST("supplier/transfer-company/list")
	Observable<HttpResponse> companyList(@Field("s") String s);

	@FormUrlEncoded
	@POST("supplier/transfer/transfer-name")
	Observable<HttpResponse> transferName(@Field("token") String token, @Field("uid") String uid, @Field("transferTitle") String transferTitle);

	/**
	 * Sends no token or uid; id is sent as sysPermissionId.
	 */
	@FormUrlEncoded
	@POST("supplier/click/click-statistic")
	Observable<HttpResponse> clickCountRecord(@Field("sysPermissionId") String id);

	/**
	 * id is sent as advertisingId, with no session fields.
	 */
	@FormUrlEncoded
	@POST("supplier/advertising/click-statistic")
	Observable<HttpResponse> advClickCountRecord(@Field("advertisingId") String id);

	@FormUrlEncoded
	@POST("supplier/employee/check-invite-code")
	Observable<HttpResponse> checkCompanyBindCode(@Field("token") String token, @Field("uid") String uid, @Field("code") String code);

	/**
	 * id is sent as supplierId.
	 */
	@FormUrlEncoded
	@POST("supplier/employee/join")
	Observable<HttpResponse> companyBind(@Field("token") String token, @Field("uid") String uid, @Field("supplierId") String id);

	/**
	 * id is sent as supplierId, followed by employeeId.
	 */
	@FormUrlEncoded
	@POST("supplier/employee/quit")
	Observable<HttpResponse> companyUnBind(@Field("token") String token, @Field("uid") String uid, @Field("supplierId") String id, @Field("employeeId") String
			employeeId);

	/**
	 * Posts rideId to the cancel-truck-loading path.
	 */
	@FormUrlEncoded
	@POST("supplier/transfer/cancel-truck-loading")
	Observable<HttpResponse> transferManage(@Field("token") String token, @Field("uid") String uid, @Field(
			"rideId") String rideId);

	/**
	 * Any of unitId, addressId or midwayId passed as null is omitted.
	 */
	@FormUrlEncoded
	@POST("supplier/midway/assets-list")
	Observable<HttpResponse> midwayMachineTree(@Field("token") String token, @Field("uid") String uid, @Field
			("unitId") String
			unitId, @Field("addressId") String addressId, @Field("midwayId") String midwayId);

	/**
	 * Takes mid, uid and token in that order, the reverse of most methods, so positional arguments
	 * must follow this declaration.
	 */
	@FormUrlEncoded
	@POST("supplier/machine/detail")
	Observable<HttpResponse> machineDetail(@Field("mid") String mid, @Field("uid") String uid, @Field("token") String token);

	/**
	 * id is sent as mid, after code.
	 */
	@FormUrlEncoded
	@POST("supplier/machine/bind-terminal")
	Observable<HttpResponse> addEquipMonitor(@Field("token") String token, @Field("uid") String uid, @Field(
			"code") String code, @Field("mid") String id);

	@FormUrlEncoded
	@POST("supplier/machine/untie-terminal")
	Observable<HttpResponse> cancelMonitor(@Field("token") String token, @Field("uid") String uid, @Field(
			"mid") String id);

	@FormUrlEncoded
	@POST("supplier/machine/auth-user-untie")
	Observable<HttpResponse> authUserUnbind(@Field("token") String token, @Field("uid") String uid, @Field
			("authId") String
			authId);

	/**
	 * id is sent as mid, followed by phone.
	 */
	@FormUrlEncoded
	@POST("supplier/machine/auth-user-add")
	Observable<HttpResponse> addAuthUserTree(@Field("token") String token, @Field("uid") String uid, @Field(
			"mid") String id, @Field("phone") String phone);

	@FormUrlEncoded
	@POST("supplier/machine/auth-user-list")
	Observable<HttpResponse> authUserTree(@Field("token") String token, @Field("uid") String uid, @Field(
			"mid") String id);

	/**
	 * The leading slash makes Retrofit resolve this path from the host root, dropping any path
	 * segments of the base URL, unlike the relative paths around it. plat is a primitive int and
	 * always sent.
	 */
	@FormUrlEncoded
	@POST("/supplier/machine/video")
	Observable<HttpResponse> machineVideo(@Field("token") String token, @Field("uid") String uid, @Field
			("mid") String
			id, @Field("plat") int plat);

	@FormUrlEncoded
	@POST("supplier/machine/hkToken")
	Observable<HttpResponse> machineHKVideo(@Field("token") String token, @Field("uid") String uid);

	/**
	 * This path is also rooted at the host by its leading slash. invisible is a primitive int, so
	 * it is always sent, and token precedes userId at the end.
	 */
	@FormUrlEncoded
	@POST("/supplier/machine/invisible")
	Observable<HttpResponse> machineHide(@Field("invisible") int invisible,
	                                     @Field("mid") String machineId, @Field("token") String token,
	                                     @Field("uid") String userId);

	/**
	 * The path is rooted at the host. Arguments run userId, machineId, token and are sent as uid,
	 * mid and token.
	 */
	@FormUrlEncoded
	@POST("/supplier/machine/delete")
	Observable<HttpResponse> machineDelete(@Field("uid") String userId, @Field("mid") String machineId,
	                                       @Field("token") String token);

	/**
	 * startAt is a primitive long and always sent. uid comes first and token last.
	 */
	@FormUrlEncoded
	@POST("supplier/machine/week-working-hours")
	Observable<HttpResponse> weekWorkingHours(@Field("uid") String uid, @Field("startAt") long startAt,
	                                      @Field("mid") String mid, @Field("token") String token);

	/**
	 * The month companion of weekWorkingHours: one machine's work statistics for the month from
	 * startAt, with the same fields.
	 */
	@FormUrlEncoded
	@POST("supplier/machine/month-working-hours")
	Observable<HttpResponse> monthWorkingHours(@Field("uid") String uid, @Field("startAt") long startAt,
	                                      @Field("mid") String mid, @Field("token") String token);

	/**
	 * Every map entry becomes one field, converted to text. Retrofit rejects a null map, a null
	 * key or a null value with IllegalArgumentException, so absent values must be left out of the
	 * map, not stored as null.
	 */
	@FormUrlEncoded
	@POST("supplier/machine/save")
	Observable<HttpResponse> saveMachine(@FieldMap HashMap<String, Object> params);

	/**
	 * name and the boxed paging fields are each dropped when null.
	 */
	@FormUrlEncoded
	@POST("supplier/machine/search-list")
	Observable<HttpResponse> machineSearch(@Field("token") String token, @Field("uid") String uid, @Field
			("name") String
			name, @Field("pageNo") Integer pageNo, @Field
			                               ("pageSize") Integer pageSize);

	@FormUrlEncoded
	@POST("supplier/invoice/recognize-by-code")
	Observable<HttpResponse> invoiceSearch(@Field("token") String token, @Field("uid") String uid, @Field("code")
			String
			code);

	/**
	 * Retrofit turns prices into one field value through its string conversion; with the built-in
	 * conversion, that is JSONArray.toString, so the whole array travels as one compact JSON text
	 * under prices.
	 */
	@FormUrlEncoded
	@POST("supplier/machine/price-save")
	Observable<HttpResponse> equip_connectSubmit(@Field("token") String token, @Field("uid") String uid,
	                                             @Field("mid") String machineId,
	                                             @Field("prices") JSONArray prices);

	@FormUrlEncoded
	@POST("supplier/attendance/device")
	Observable<HttpResponse> attendanceDevice(@Field("token") String token, @Field("uid") String uid, @Field("version") String version);

	@FormUrlEncoded
	@POST("supplier/attendance/get")
	Observable<HttpResponse> attendanceInfo(@Field("token") String token, @Field("uid") String uid);

	/**
	 * The reply decodes into BaseStatusBean. serverTime and time are primitive longs and always
	 * sent, while lng and lat are Strings.
	 */
	@FormUrlEncoded
	@POST("supplier/attendance/save")
	Observable<BaseStatusBean> attendanceSubmit(@Field("token") String token, @Field("uid") String uid, @Field("serverTime") long serverTime, @Field("type") int
			type, @Field("time") long time,
	                                            @Field("address") String address, @Field("lng") String lng, @Field("lat") String lat, @Field("imgUrl") String
			                                            imgUrl);

	@FormUrlEncoded
	@POST("supplier/attendance/time")
	Observable<HttpResponse> getAttendanceList(@Field("token") String token, @Field("uid") String uid, @Field("time") long time);

	/**
	 * type is declared long, not int, and is sent as its decimal digits.
	 */
	@FormUrlEncoded
	@POST("supplier/attendance/month-time")
	Observable<HttpResponse> attendanceDateList(@Field("token") String token, @Field("uid") String uid, @Field("time") long time,
	                                            @Field("type") long type);

	/**
	 * The three lists expand separately into runs of urls_, invoiceCodes_ and invoiceNumbers_
	 * pairs. Nothing in the request ties the ith URL to the ith code except its position in each
	 * run.
	 */
	@FormUrlEncoded
	@POST("supplier/invoice/upload-invoice-recognize")
	Observable<HttpResponse> invoiceSubmitSearch(@Field("token") String token, @Field("uid") String uid, @Field("urls_")
													List<String> urls, @Field("invoiceCodes_") List<String>
													invoiceCodes, @Field("invoiceNumbers_") List<String>
													invoiceNumbers);

	/**
	 * The reply decodes into BaseStatusBean, and only the session pair is sent.
	 */
	@FormUrlEncoded
	@POST("supplier/attendance/is-change")
	Observable<BaseStatusBean> attendanceStatus(@Field("token") String token, @Field("uid") String uid);

	/**
	 * The reply decodes into BaseStatusBean, and only the session pair is sent.
	 */
	@FormUrlEncoded
	@POST("supplier/attendance/change")
	Observable<BaseStatusBean> attendanceChange(@Field("token") String token, @Field("uid") String uid);

	@FormUrlEncoded
	@POST("supplier/attendance/validation")
	Observable<HttpResponse> equipmentBind(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Carries phone and password as plain form fields, with no session pair.
	 */
	@FormUrlEncoded
	@POST("user/register")
	Observable<HttpResponse> customerOnePhase(@Field("phone") String phone, @Field("password") String password);

	/**
	 * type is a primitive int and always sent.
	 */
	@FormUrlEncoded
	@POST("user/login")
	Observable<HttpResponse> customerTwoPhase(@Field("phone") String phone, @Field("password") String password,
	                                          @Field("type") int type);

	/**
	 * Four String fields, each omitted when null.
	 */
	@FormUrlEncoded
	@POST("user/verify-code")
	Observable<HttpResponse> customerThreePhase(@Field("appKey") String appKey, @Field("phone") String phone,
	                                            @Field("zone") String zone,
	                                            @Field("verificationCode") String verificationCode);

	/**
	 * password is sent as newPassword, with no session pair.
	 */
	@FormUrlEncoded
	@POST("user/reset-password")
	Observable<HttpResponse> updateCustomerPwd(@Field("phone") String phone, @Field("newPassword") String
			password);

	/**
	 * channel is a primitive int and always sent.
	 */
	@FormUrlEncoded
	@POST("user/check-phone")
	Observable<HttpResponse> checkPhone(@Field("phone") String phone, @Field("channel") int channel);

	/**
	 * The path is rooted at the host by its leading slash. platType is sent as plat and authorId
	 * as authorID.
	 */
	@FormUrlEncoded
	@POST("/user/bind-phone")
	Observable<HttpResponse> bindPhone(@Field("phone") String phone, @Field("plat") int platType,
	                                   @Field("authorID") String authorId);

	/**
	 * type is sent as plat and nickName as nickname.
	 */
	@FormUrlEncoded
	@POST("user/third-party-auth")
	Observable<HttpResponse> thirdPhase(@Field("authorID") String authorId, @Field("nickname") String nickName,
	                                    @Field("avatar") String avatar,
	                                    @Field("plat") int type);

	/**
	 * The reply decodes into BaseStatusBean, and status is a primitive int that is always sent.
	 */
	@FormUrlEncoded
	@POST("user/scan-code-login")
	Observable<BaseStatusBean> scanCodeLogin(@Field("token") String token, @Field("uid") String uid,
	                                     @Field("clientId") String clientId, @Field("status") int status);

	@FormUrlEncoded
	@POST("user/logout")
	Observable<HttpResponse> quitAccount(@Field("token") String token, @Field("uid") String uid);

	/**
	 * originPwd is sent as password and newPwd as newPassword. The session pair comes last, with
	 * uid before token.
	 */
	@FormUrlEncoded
	@POST("user/update-password")
	Observable<HttpResponse> editPwd(@Field("password") String originPwd, @Field("newPassword") String newPwd,
	                                 @Field("phone") String phone, @Field("uid") String uid, @Field
			                                 ("token") String token);

	/**
	 * phone comes first, then token, then uid.
	 */
	@FormUrlEncoded
	@POST("user/update-phone")
	Observable<HttpResponse> editPhone(@Field("phone") String phone, @Field("token") String token,
	                                   @Field("uid") String uid);

	/**
	 * uid comes before token here.
	 */
	@FormUrlEncoded
	@POST("user/get-info")
	Observable<HttpResponse> accountData(@Field("uid") String uid, @Field("token") String token);

	/**
	 * sex is a primitive int and always sent, while the other profile strings drop out when null.
	 */
	@FormUrlEncoded
	@POST("user/update-info")
	Observable<HttpResponse> savaUserInfo(@Field("uid") String uid, @Field("token") String token,
	                                      @Field("nickname") String nickname,
	                                      @Field("avatar") String avatar, @Field("sex") int sex, @Field
			                                      ("birthday") String birthday,
	                                      @Field("idCard") String idCard);

	@FormUrlEncoded
	@POST("user/save-name")
	Observable<HttpResponse> editUserName(@Field("token") String token, @Field("uid") String uid, @Field
			("name")
			String name);

	@FormUrlEncoded
	@POST("user/address-list")
	Observable<HttpResponse> addressHistory(@Field("uid") String uid, @Field("token") String token);

	/**
	 * username is sent as contact and city as area. token is the last field.
	 */
	@FormUrlEncoded
	@POST("user/address-add")
	Observable<HttpResponse> addHistoryAddress(@Field("uid") String uid, @Field("contact") String username, @Field
			("phone") String phone, @Field("area") String city,
	                                           @Field
			                                           ("address") String address,
	                                           @Field("longitude") String longitude,
	                                           @Field("latitude") String latitude, @Field
			                                           ("token") String
			                                           token);

	/**
	 * Same as addHistoryAddress, with addressId appended after token.
	 */
	@FormUrlEncoded
	@POST("user/address-update")
	Observable<HttpResponse> editAddress(@Field("uid") String uid, @Field("contact") String username, @Field
			("phone") String phone, @Field("area") String city,
	                                     @Field
			                                     ("address") String address,
	                                     @Field("longitude") String longitude,
	                                     @Field("latitude") String latitude, @Field
			                                     ("token") String
			                                     token, @Field("addressId") String addressId);

	/**
	 * Arguments run uid, addressId, token.
	 */
	@FormUrlEncoded
	@POST("user/address-delete")
	Observable<HttpResponse> deleteHistoryAddress(@Field("uid") String uid, @Field("addressId") String
			addressId, @Field("token") String token);

	/**
	 * Posts to the same path as favoritesPage but never sends paging fields.
	 */
	@FormUrlEncoded
	@POST("user/favorites")
	Observable<HttpResponse> favoritesList(@Field("latitude") String latitude, @Field("longitude") String longitude,
	                                   @Field("token") String token, @Field("uid") String uid);

	/**
	 * With null pageNo and pageSize, this sends exactly what favoritesList sends.
	 */
	@FormUrlEncoded
	@POST("user/favorites")
	Observable<HttpResponse> favoritesPage(@Field("latitude") String latitude, @Field("longitude") String longitude,
	                                   @Field("token") String token, @Field("uid") String uid,
	                                   @Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize);

	/**
	 * Arguments run mid, token, uid, and deleteFavorite below uses the same order.
	 */
	@FormUrlEncoded
	@POST("user/favorites-add")
	Observable<HttpResponse> addFavorite(@Field("mid") String mid, @Field("token") String token, @Field("uid") String uid);

	@FormUrlEncoded
	@POST("user/favorites-delete")
	Observable<HttpResponse> deleteFavorite(@Field("mid") String mid, @Field("token") String token, @Field("uid") String uid);
	@FormUrlEncoded
	@POST("user/get-menu-permissions")
	Observable<HttpResponse> menuPermissions(@Field("token") String token, @Field("uid") String uid);

	@FormUrlEncoded
	@POST("user/get-score")
	Observable<HttpResponse> myIntegral(@Field("uid") String uid, @Field("token") String token);

	/**
	 * Sends only the wing field, with no session pair.
	 */
	@FormUrlEncoded
	@POST("user/score-rule")
	Observable<HttpResponse> integralRule(@Field("wing") String wing);

	/**
	 * Sends only the wing field, as integralRule does.
	 */
	@FormUrlEncoded
	@POST("user/goodwill")
	Observable<HttpResponse> integralSharing(@Field("wing") String wing);
	/**
	 * selfId is sent as uid.
	 */
	@FormUrlEncoded
	@POST("user/get-role-list")
	Observable<HttpResponse> userRoleList(@Field("token") String token, @Field("uid") String selfId,@Field
			("controlUid") String controlUid);
	/**
	 * roleIds expands to roleIds_ pairs, and an empty list sends none.
	 */
	@FormUrlEncoded
	@POST("user/edit-role")
	Observable<HttpResponse> userRoleEdit(@Field("token") String token, @Field("uid") String selfId,@Field
			("controlUid") String controlUid,@Field("roleIds_") List<String> roleIds);
	@FormUrlEncoded
	@POST("user/disable")
	Observable<HttpResponse> userDisable(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Only the session pair is sent.
	 */
	@FormUrlEncoded
	@POST("oss-sts")
	Observable<HttpResponse> ossString(@Field("token") String token, @Field("uid") String uid);

	/**
	 * The path is rooted at the host by its leading slash, and the request carries no session
	 * pair. Twenty-four positional parameters, nearly all Strings, are sent in declaration order;
	 * each null one is omitted, so a missing device value is absent from the body rather than
	 * empty. wifiAddress is sent as wifiAddr and bootLoader as bootloader.
	 */
	@FormUrlEncoded
	@POST("/udid")
	Observable<HttpResponse> devicesInfo(@Field("platType") Integer platType, @Field("androidId") String
			androidId,
	                                     @Field
			                                     ("imei") String imei, @Field("imsi") String imsi, @Field
			                                     ("simSerialNo") String simSerialNo,
	                                     @Field("phoneNumber") String
			                                     phoneNumber, @Field("androidSerialNo") String
			                                     androidSerialNo, @Field("wifiAddr") String wifiAddress,
	                                     @Field("board") String board, @Field("brand") String brand, @Field("model")
	                                     String
			                                     model, @Field("bootloader") String bootLoader,
	                                     @Field("fingerPrint") String
			                                     fingerPrint, @Field("hardware") String hardware, @Field
			                                     ("serial") String serial, @Field("device") String device,
	                                     @Field("display") String
			                                     display, @Field("buildId") String buildId, @Field("host") String
			                                     host,
	                                     @Field
			                                     ("product") String product, @Field
			                                     ("type") String type, @Field
			                                     ("manufacturer") String manufacturer,
	                                     @Field("user") String user, @Field("time") Long time);

	/**
	 * vCode is sent as appVersion.
	 */
	@FormUrlEncoded
	@POST("app/device")
	Observable<HttpResponse> phoneInfo(@Field("model") String model, @Field("version") String
			version,
	                                   @Field("appVersion") String vCode);

	/**
	 * version is sent as versionName, and a null uid is dropped.
	 */
	@FormUrlEncoded
	@POST("app/check-version")
	Observable<HttpResponse> checkVersion(@Field("versionName") Integer version, @Field("appType") Integer
			appType, @Field("uid") String uid);

	/**
	 * platType is sent as plat.
	 */
	@FormUrlEncoded
	@POST("app/static")
	Observable<HttpResponse> appStatic(@Field("plat") Integer platType, @Field
			("version") String version, @Field("updateAt") String updateAt);

	@POST("app/notice-execute")
	Observable<HttpResponse> reportTimePoint(@Body EventExecuteBean bean);
	@FormUrlEncoded
	@POST("app/feedback")
	Observable<HttpResponse> feedBackPost(@Field("content") String content, @Field("token") String token,
	                                @Field("uid") String uid);

	/**
	 * clientId is sent as cid, and no token is sent.
	 */
	@FormUrlEncoded
	@POST("app/client-register")
	Observable<HttpResponse> BindMessageTool(@Field("uid") String uid, @Field("cid") String clientId);

	@FormUrlEncoded
	@POST("app/customer-service")
	Observable<HttpResponse> customerServicePhone(@Field("token") String token,@Field("uid") String uid);

	/**
	 * uid comes before token, and the boxed paging fields drop out when null.
	 */
	@FormUrlEncoded
	@POST("notice/sys-list")
	Observable<HttpResponse> messageSystemList(@Field("uid") String uid, @Field("token") String token, @Field
			("pageNo")
			                                           Integer pageNo,
	                                           @Field("pageSize") Integer pageSize);

	@FormUrlEncoded
	@POST("notice/unread")
	Observable<HttpResponse> messageSystemNum(@Field("token") String token,@Field("uid") String uid);

	/**
	 * Accepts any Map; the null rules described for saveMachine apply to every entry.
	 */
	@FormUrlEncoded
	@POST("circle/list")
	Observable<HttpResponse> serviceCircleList(@FieldMap Map<String, Object> params);

	/**
	 * longitude and latitude are Doubles formatted by toString, so full double precision is sent.
	 * Every boxed field drops out when null.
	 */
	@FormUrlEncoded
	@POST("circle/filter")
	Observable<HttpResponse> equipmentFilter(@Field("token") String token, @Field("uid") String uid, @Field
			("pageNo") Integer pageNo,
	                                         @Field("pageSize") Integer pageSize, @Field("type") Integer type,
	                                         @Field("distance") Integer distance,
	                                         @Field("longitude") Double
			                                         longitude,
	                                         @Field("latitude") Double latitude);

	@FormUrlEncoded
	@POST("circle/detail")
	Observable<HttpResponse> messageServiceCommentInfo(@Field("token") String token, @Field("uid") String
			uid,
	                                                   @Field
			                                                   ("circleId") String circleId);

	/**
	 * praise is a boxed Integer and is omitted when null.
	 */
	@FormUrlEncoded
	@POST("circle/praise")
	Observable<HttpResponse> serviceCircleLaud(@Field("token") String token, @Field("uid") String uid, @Field
			("circleId") String circleId,
	                                           @Field("praise") Integer praise);

	/**
	 * images is a String array expanded into one images_ pair per element. Every other field is a
	 * single String or Integer dropped when null, so a text-only post can pass null for the video
	 * fields.
	 */
	@FormUrlEncoded
	@POST("circle/publish")
	Observable<HttpResponse> messageServicePost(@Field("token") String token, @Field("uid") String uid, @Field
			("type") Integer type, @Field("content")
	                                            String content,
	                                            @Field("images_") String[] images, @Field("video")
	                                            String
			                                            video,
	                                            @Field("videoThumb") String videoThumb, @Field
			                                            ("longitude") String longitude, @Field
			                                            ("latitude") String
			                                            latitude,
	                                            @Field("country") String
			                                            country,
	                                            @Field("province") String
			                                            province, @Field("city") String city,
	                                            @Field("address") String
			                                            address, @Field
			                                            ("mid") String mid);

	/**
	 * commentId and version each drop out when null.
	 */
	@FormUrlEncoded
	@POST("circle/reply-comment")
	Observable<HttpResponse> commentServiceMessagePost(@Field("token") String token, @Field("uid") String
			uid,
	                                                   @Field
			                                                   ("circleId") String circleId, @Field("commentId") String
	                                                   commentId, @Field("content") String content,
	                                                   @Field("version") Integer version);

	@FormUrlEncoded
	@POST("circle/reply-comment-del")
	Observable<HttpResponse> commentDel(@Field("token") String token, @Field("uid") String uid,
	                                    @Field("commentId") String commentId);

	@FormUrlEncoded
	@POST("circle/del")
	Observable<HttpResponse> cirlceDel(@Field("token") String token, @Field("uid") String uid,
	                                          @Field("circleId") String circleId);

	@FormUrlEncoded
	@POST("circle/publish-list")
	Observable<HttpResponse> messageListPublish(@Field("token") String token, @Field("uid") String uid,
	                                            @Field("pageNo") Integer pageNo, @Field("pageSize") Integer
			                                            pageSize);

	/**
	 * Posts to the same path as messageInteractiveServiceCommentTree but without paging.
	 */
	@FormUrlEncoded
	@POST("circle/msg-list")
	Observable<HttpResponse> messageListUnRead(@Field("token") String token, @Field("uid") String uid);

	@FormUrlEncoded
	@POST("circle/msg-list")
	Observable<HttpResponse> messageInteractiveServiceCommentTree(@Field("token") String token, @Field("uid") String
			uid,
	                                                              @Field
			                                                              ("pageNo") Integer pageNo,
	                                                              @Field("pageSize") Integer pageSize);

	@FormUrlEncoded
	@POST("circle/user-machine-list")
	Observable<HttpResponse> messageServiceMachineListTree(@Field("token") String token, @Field("uid") String
			uid,
	                                                       @Field
			                                                       ("pageNo") Integer pageNo,
	                                                       @Field("pageSize") Integer pageSize);

	@FormUrlEncoded
	@POST("machine/distribution")
	Observable<HttpResponse> equipmentLocation(@Field("token") String token, @Field("uid") String uid, @Field
			("type")
			                                           Integer type);

	/**
	 * Sends the token alone.
	 */
	@FormUrlEncoded
	@POST("machine/achieve")
	Observable<HttpResponse> serviceMachineListTree(@Field("token") String token);

	/**
	 * startAt and endAt go as Strings.
	 */
	@FormUrlEncoded
	@POST("machine/history-track")
	Observable<HttpResponse> serviceMachineHistory(@Field("mid") String mid, @Field
			("token") String
			token, @Field("uid") String uid, @Field("startAt") String startAt, @Field("endAt") String endAt);

	/**
	 * treeId is sent as secondTypeId, with no session pair.
	 */
	@FormUrlEncoded
	@POST("machine/search-area")
	Observable<HttpResponse> subTypeArea(@Field("secondTypeId") String treeId);

	/**
	 * plat is a primitive int and always sent.
	 */
	@FormUrlEncoded
	@POST("machine/share")
	Observable<HttpResponse> serviceMachineShare(@Field("plat") int plat, @Field
			("token") String
			token, @Field("uid") String uid);

	/**
	 * Builds the form entirely from the map, so no field is guaranteed unless the caller puts it
	 * in.
	 */
	@FormUrlEncoded
	@POST("machine/detail")
	Observable<HttpResponse> machineInfo(@FieldMap Map<String, Object> params);

	@FormUrlEncoded
	@POST("machine/brand")
	Observable<HttpResponse> serviceMachineTree(@Field("token") String token, @Field("uid") String uid, @Field
			("secondTypeId") String secondTypeTreeId);

	@FormUrlEncoded
	@POST("machine/type-model")
	Observable<HttpResponse> serviceMachineType(@Field("token") String token, @Field("uid") String uid, @Field
			("secondTypeId") String secondTypeId);


	/**
	 * Sends no token, only uid and the always-present paging ints.
	 */
	@FormUrlEncoded
	@POST("machine/user-machine-list")
	Observable<HttpResponse> myServiceMachineTree(@Field("uid") String uid, @Field
			("pageNo") int
			                                              pageNo,
	                                              @Field("pageSize") int pageSize);

	@FormUrlEncoded
	@POST("machine/supplier-info")
	Observable<HttpResponse> myServiceMachineInfoTree(@Field("uid") String uid);

	/**
	 * id is sent as mid and trim as alias.
	 */
	@FormUrlEncoded
	@POST("machine/alias")
	Observable<HttpResponse> changeMyServiceMachineName(@Field("token") String token, @Field("uid") String uid, @Field
			("mid") String id, @Field("alias") String trim);

	/**
	 * Declared as HttpResponse<BaseList<MachineInfo>>, so the converter is given that full type
	 * for the payload rather than a raw HttpResponse.
	 */
	@FormUrlEncoded
	@POST("machine/search-near-list")
	Observable<HttpResponse<BaseList<MachineInfo>>> serviceMachineNearList(@FieldMap Map<String, Object> params);

	/**
	 * id is sent as mid. The order is mid, uid, token.
	 */
	@FormUrlEncoded
	@POST("machine/distribution-detail")
	Observable<HttpResponse> callCommunicationInfo(@Field("mid") String id, @Field("uid") String uid, @Field
			("token")
			                                               String token);

	/**
	 * treeTypeIds is sent as typeModels_ and subAreaTreeIds as brands_, each element as its own
	 * pair. year, distance and sort are boxed and omitted when null.
	 */
	@FormUrlEncoded
	@POST("machine/search-near-location")
	Observable<HttpResponse<BaseList<MachineInfo>>> serviceMachineFilter(@Field("longitude") Double longitude, @Field("latitude") Double
			latitude,
	                                              @Field
			                                              ("type") String type,
	                                              @Field("typeModels_") List<String>
			                                              treeTypeIds, @Field("brands_")
		                                              List<String> subAreaTreeIds,
	                                              @Field("year") Integer year,
	                                              @Field("distance") Integer distance,
	                                              @Field
			                                              ("sort") Integer sort);

	/**
	 * Hits the same path as serviceMachineFilter but with free-form map entries, which must
	 * contain no null keys or values.
	 */
	@FormUrlEncoded
	@POST("machine/search-near-location")
	Observable<HttpResponse<BaseList<MachineInfo>>> serviceMachineNearLocationTree(@FieldMap HashMap<String, Object>
			                                                                               params);

	/**
	 * The five dimensions travel as Strings, so their formatting is up to the caller.
	 */
	@FormUrlEncoded
	@POST("performance/crane-jib-calculator")
	Observable<HttpResponse> craneJibCalculator(@Field("token") String token, @Field("uid") String uid,
	                                        @Field("h1") String h1, @Field("h2") String h2,
	                                        @Field("l1") String l1, @Field("l2") String l2, @Field("l3") String l3);

	/**
	 * orderId is sent as rid, and a null type is dropped.
	 */
	@FormUrlEncoded
	@POST("call/again")
	Observable<HttpResponse> callApplyAgain(@Field("uid") String uid, @Field("token") String token, @Field("rid")
			String
			                                        orderId, @Field("type") Integer type);

	@FormUrlEncoded
	@POST("call/bind")
	Observable<HttpResponse> callBind(@Field("uid") String uid, @Field("token") String token, @Field("mid") String mid);

	@FormUrlEncoded
	@POST("enquiry/sheet-list")
	Observable<HttpResponse> truckInfoList(@Field("uid") String uid, @Field("token") String token,
	                                       @Field("pageNo")
			                                       Integer pageNo, @Field("pageSize") Integer pageSize);

	@FormUrlEncoded
	@POST("enquiry/sheet-detail")
	Observable<HttpResponse> truckInfoPost(@Field("uid") String uid, @Field("token") String token, @Field("id")
			String id);

	@FormUrlEncoded
	@POST("enquiry/truck-order-detail")
	Observable<HttpResponse> truckOrderPost(@Field("id") String id, @Field("token") String token, @Field
			("uid")
			                                        String uid);

	/**
	 * drivingLicenseImg goes out as driversLicense_ and idCrad as idCard_, with each element sent
	 * separately. name is sent as driverName and phone as driverPhone.
	 */
	@FormUrlEncoded
	@POST("enquiry/truck-order-confirm")
	Observable<HttpResponse> truckCommunicationInfo(@Field("id") String id, @Field("driversLicense_") String[]
			drivingLicenseImg, @Field
			                                                ("driverName")
	                                                String name, @Field("driverPhone") String
			                                                phone, @Field("idCard_") String[] idCrad, @Field
			                                                ("token") String
			                                                token,
	                                                @Field("uid") String uid);

	/**
	 * status and the paging fields come before the session pair here.
	 */
	@FormUrlEncoded
	@POST("enquiry/truck-order-list")
	Observable<HttpResponse> truckOrderList(@Field("status") Integer status, @Field("pageNo") Integer pageNo, @Field
			                                        ("pageSize") Integer pageSize, @Field("token") String
			                                        token, @Field("uid") String uid);

	/**
	 * startCity is sent as origin, endCity as destination, startTime as startAt and phoneNumber as
	 * phone. The startArea and targetArea arrays expand to originLoc_ and destinationLoc_ pairs.
	 */
	@FormUrlEncoded
	@POST("enquiry/sheet-add")
	Observable<HttpResponse> truckInfoAdd(@Field("uid") String uid, @Field("token") String token, @Field
			                                      ("type") Integer type, @Field("origin") String startCity,
	                                      @Field
			                                      ("destination") String endCity,
	                                      @Field("startAt") Long startTime,
	                                      @Field("model") String model, @Field("weight") String
			                                      weight,
	                                      @Field("working") String working, @Field("remark") String remark,
	                                      @Field("contact") String contact,
	                                      @Field("phone") String phoneNumber,
	                                      @Field
			                                      ("originLoc_") String[] startArea, @Field
			                                      ("destinationLoc_") String[] targetArea);
	/**
	 * vehicleCodes expands to one transport_ pair per element.
	 */
	@FormUrlEncoded
	@POST("enquiry/sheet-depart")
	Observable<HttpResponse> truckInfoDetailSend(@Field("uid") String uid, @Field("token") String token,
	                                               @Field("id")
			                                               String id,
	                                               @Field("transport_")
	                                               String[] vehicleCodes);

	@FormUrlEncoded
	@POST("enquiry/sheet-unload")
	Observable<HttpResponse> truckInfoDetailCancel(@Field("uid") String uid, @Field("token") String token, @Field
			("id") String id);

	/**
	 * mobile is sent as phone and userName as name.
	 */
	@FormUrlEncoded
	@POST("business/manager-add")
	Observable<HttpResponse> myCustomerAdd(@Field("uid") String uid, @Field("token") String token, @Field
			("phone") String mobile,
	                                       @Field("name") String userName);

	/**
	 * The map entries are the whole form; null keys or values are rejected as described for
	 * saveMachine.
	 */
	@FormUrlEncoded
	@POST("business/order-add")
	Observable<HttpResponse> customerAdd(@FieldMap HashMap<String, Object> params);

	@FormUrlEncoded
	@POST("business/order-list")
	Observable<HttpResponse> myCustomerList(@Field("uid") String uid, @Field("token") String token, @Field
			("pageNo") Integer pageNo,
	                                        @Field("pageSize") Integer pageSize);

	@FormUrlEncoded
	@POST("business/order-detail")
	Observable<HttpResponse> customerDetail(@Field("uid") String uid, @Field("token") String token, @Field("id")
			String id);

	@FormUrlEncoded
	@POST("lessee/info")
	Observable<HttpResponse> leaseInfo(@Field("uid") String uid, @Field("token") String token);

	/**
	 * imgUrl is sent as businessLicense and optionId as code.
	 */
	@FormUrlEncoded
	@POST("lessee/save")
	Observable<HttpResponse> saveLeaseInfo(@Field("uid") String uid, @Field("token") String token, @Field
			("id") String id,
	                                       @Field("name") String name, @Field
			                                       ("businessLicense") String imgUrl, @Field
			                                       ("code") String optionId);

	@FormUrlEncoded
	@POST("lessee/check-code")
	Observable<HttpResponse> checkOptionState(@Field("uid") String uid, @Field("token") String token, @Field
			("code")
			                                          String code);

	/**
	 * The path is rooted at the host by its leading slash, and the request is sent without session
	 * fields. plat is sent as platType and version as versionName.
	 */
	@FormUrlEncoded
	@POST("/exchange")
	Observable<HttpResponse> keyRelive(@Field("cipher") String cipher,
	                                   @Field("platType") Integer plat,
	                                   @Field("versionName") Integer version);

	/**
	 * mids is a String array sent as mids_ pairs. The reply is declared as
	 * HttpResponse<HttpResponse>.
	 */
	@FormUrlEncoded
	@POST("machine/search-detail")
	Observable<HttpResponse<HttpResponse>> machiningDetail(@Field("mids_")String[] mids,
	                                                       @Field("longitude") Double longitude,
	                                                                    @Field("latitude") Double latitude);

	/**
	 * id is sent as mid.
	 */
	@FormUrlEncoded
	@POST("project/machine/rent-type")
	Observable<HttpResponse> equip_Setting(@Field("token") String token, @Field("uid") String uid, @Field(
			"mid") String id, @Field("projectId") String projectId);

	/**
	 * The int parameter id is sent as type.
	 */
	@FormUrlEncoded
	@POST("supplier/transfer/asset-status-list")
	Observable<HttpResponse> equipCurrentState(@Field("token") String token, @Field("uid") String uid, @Field(
			"type") int
			id);

	@FormUrlEncoded
	@POST("supplier/midway/midway-list")
	Observable<HttpResponse> midwayRecordList(@Field("token") String token, @Field("uid") String uid, @Field
			("rideId") String rideId);

	/**
	 * The receive and loading calls send the same bean type as a converter-serialized body and
	 * differ only in path.
	 */
	@POST("supplier/transfer/done-truck-receive")
	Observable<HttpResponse> asset_transfers_receive_asset(@Body AssetTransfersDetailBean bean);

	@POST("supplier/transfer/done-truck-loading")
	Observable<HttpResponse> asset_transfers_loading(@Body AssetTransfersDetailBean bean);

	/**
	 * Both midway calls serialize a MiddleTransferDetailBean as the body.
	 */
	@POST("supplier/midway/modify-midway")
	Observable<HttpResponse> asset_transfers_add(@Body MiddleTransferDetailBean bean);

	@POST("supplier/midway/done-midway")
	Observable<HttpResponse> asset_add_done(@Body MiddleTransferDetailBean bean);

	@POST("supplier/invoice/submit")
	Observable<HttpResponse> invoiceSubmit(@Body InvoiceSubmitBean bean);

	/**
	 * Reuses EventExecuteBean as the body type, the same class reportTimePoint sends.
	 */
	@POST("supplier/transfer/unit-exist")
	Observable<HttpResponse> check_asset_transfers_unit(@Body EventExecuteBean bean);

	@Multipart
	@POST("/filecenter/image/upload")
	Observable<UpLoadBean> uploadFile(@Part MultipartBody.Part name);

	/**
	 * A Void response type makes Retrofit discard the reply body and yield null, so the caller
	 * sees only whether the call succeeded.
	 */
	@Multipart
	@POST("log/upload")
	Observable<Void> uploadMultiFile(@Part MultipartBody.Part file);

	/**
	 * Called by ApiClient.loadTrackingData; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/load-tracking-data")
	Observable<HttpResponse> loadTrackingData(@Field("token") String token, @Field("uid") String uid, @Field("orderId") String orderId);

	/**
	 * Called by ApiClient.getEquipmentPage; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-equipment-page")
	Observable<HttpResponse> getEquipmentPage(@Field("token") String token, @Field("uid") String uid, @Field("currentPage") int currentPage, @Field("pageSize") int pageSize);

	/**
	 * Called by ApiClient.getAssetTypes; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-asset-types")
	Observable<HttpResponse> getAssetTypes(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Called by ApiClient.getStartInventoryDetail; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-start-inventory-detail")
	Observable<HttpResponse> getStartInventoryDetail(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	/**
	 * Called by ApiClient.getMachineListByMap; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-machine-list-by-map")
	Observable<HttpResponse> getMachineListByMap(@FieldMap HashMap<String, Object> paramsMap);

	/**
	 * Called by ApiClient.getOrderDataFile; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-order-data-file")
	Observable<HttpResponse> getOrderDataFile(@Field("token") String token, @Field("uid") String uid, @Field("orderId") String orderId);

	/**
	 * Called by ApiClient.searchListByMap; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/search-list-by-map")
	Observable<HttpResponse> searchListByMap(@FieldMap HashMap<String, Object> paramsMap);

	/**
	 * Called by ApiClient.getBaseStatus; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-base-status")
	Observable<BaseStatusBean> getBaseStatus(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Called by ApiClient.getCircleMessagePage; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-circle-message-page")
	Observable<HttpResponse> getCircleMessagePage(@Field("token") String token, @Field("uid") String uid, @Field("currentPage") int currentPage, @Field("pageSize") int pageSize);

	/**
	 * Called by ApiClient.getOrder; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-order")
	Observable<HttpResponse> getOrder(@Field("token") String token, @Field("uid") String uid, @Field("orderId") String orderId);

	/**
	 * Called by ApiClient.getMachinesNearby; the path follows the method name. The machines' ids go
	 * as a list, which RequestSignInterceptor makes of the fields whose name holds an underscore.
	 */
	@FormUrlEncoded
	@POST("app/get-machines-nearby")
	Observable<HttpResponse> getMachinesNearby(@Field("machineTags_") String[] machineTags, @Field("longitude") Double longitude, @Field("latitude") Double latitude);

	/**
	 * Called by ApiClient.searchByKeyword; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/search-by-keyword")
	Observable<HttpResponse> searchByKeyword(@Field("token") String token, @Field("uid") String uid, @Field("occurCountFlag") String occurCountFlag, @Field("minDistance") int minDistance, @Field("maxDistance") int maxDistance);

	/**
	 * Called by ApiClient.getLesseeInfo; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-lessee-info")
	Observable<HttpResponse> getLesseeInfo(@Field("uid") String uid, @Field("token") String token, @Field("phoneNo") String phoneNo);

	/**
	 * Called by ApiClient.getPendingContracts; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-pending-contracts")
	Observable<HttpResponse> getPendingContracts(@Field("token") String token, @Field("uid") String uid, @Field("orderId") String orderId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * Called by ApiClient.getTenders; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-tenders")
	Observable<HttpResponse> getTenders(@Field("token") String token, @Field("uid") String uid, @Field("equipmentClassName") String equipmentClassName, @Field("assetsModel") String assetsModel, @Field("biddingStatus") int biddingStatus, @Field("currentPage") int currentPage);

	/**
	 * Called by ApiClient.getCollectionSettlements; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-collection-settlements")
	Observable<HttpResponse> getCollectionSettlements(@Field("token") String token, @Field("uid") String uid, @Field("currentPage") int currentPage, @Field("pageSize") int pageSize);

	/**
	 * Called by ApiClient.getFileLink; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-file-link")
	Observable<HttpResponse> getFileLink(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Called by ApiClient.getAssetTransfers; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-asset-transfers")
	Observable<HttpResponse> getAssetTransfers(@Field("token") String token, @Field("uid") String uid, @Field("assetOrgtId") String assetOrgtId);

	/**
	 * Called by ApiClient.getAuth; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-auth")
	Observable<HttpResponse> getAuth(@Field("token") String token, @Field("uid") String uid, @Field("orderId") String orderId);

	/**
	 * Called by ApiClient.getReceivePayments; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-receive-payments")
	Observable<HttpResponse> getReceivePayments(@Field("token") String token, @Field("uid") String uid, @Field("id") String id, @Field("billStatus") int billStatus, @Field("currentPage") int currentPage);

	/**
	 * Called by ApiClient.getTenderDetail; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-tender-detail")
	Observable<HttpResponse> getTenderDetail(@Field("token") String token, @Field("uid") String uid, @Field("biddingId") String biddingId);

	/**
	 * Called by ApiClient.updateTrackingList; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/update-tracking-list")
	Observable<HttpResponse> updateTrackingList(@Field("token") String token, @Field("uid") String uid, @Field("orderId") String orderId, @Field("trackIdList") List<String> trackIdList);

	/**
	 * Called by ApiClient.submitRecord; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-record")
	Observable<HttpResponse> submitRecord(@Field("trackId") String trackId, @Field("trackNo") String trackNo, @Field("imgUrls") String imgUrls, @Field("approvalStatus") String approvalStatus);

	/**
	 * Called by ApiClient.getCollectionPlans; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-collection-plans")
	Observable<HttpResponse> getCollectionPlans(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	/**
	 * Called by ApiClient.updateDetail; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/update-detail")
	Observable<HttpResponse> updateDetail(@Field("token") String token, @Field("uid") String uid, @Field("trackNo") String trackNo, @Field("imgUrls") String imgUrls);

	/**
	 * Called by ApiClient.updateStatus; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/update-status")
	Observable<HttpResponse> updateStatus(@Field("token") String token, @Field("uid") String uid, @Field("trackNo") String trackNo, @Field("approvalStatus") int approvalStatus);

	/**
	 * Called by ApiClient.getAssetOutList; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-asset-out-list")
	Observable<HttpResponse> getAssetOutList(@Field("token") String token, @Field("uid") String uid, @Field("assetCode") String assetCode, @Field("assetTypeList") List<String> assetTypeList, @Field("locationCodeList") List<String> locationCodeList, @Field("currentOrgId") String currentOrgId, @Field("searchType") int searchType, @Field("pageNumber") int pageNumber);

	/**
	 * Called by ApiClient.updateRecord; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/update-record")
	Observable<HttpResponse> updateRecord(@Field("msgId") int msgId, @Field("token") String token, @Field("token") String token2, @Field("uid") String uid);

	/**
	 * Called by ApiClient.getComments; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-comments")
	Observable<HttpResponse> getComments(@Field("token") String token, @Field("uid") String uid, @Field("orderId") String orderId, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize, @Field("value") int value);

	/**
	 * Called by ApiClient.getContractContent; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-contract-content")
	Observable<HttpResponse> getContractContent(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	/**
	 * Called by ApiClient.getPopupSelectList; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-popup-select-list")
	Observable<HttpResponse> getPopupSelectList(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Called by ApiClient.deleteItem; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/delete-item")
	Observable<HttpResponse> deleteItem(@Field("token") String token, @Field("uid") String uid, @Field("taskBillId") String taskBillId);

	/**
	 * Called by ApiClient.submitFiveFields; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-five-fields")
	Observable<HttpResponse> submitFiveFields(@Field("token") String token, @Field("uid") String uid, @Field("deliverAttach") String deliverAttach, @Field("faultyCode") String faultyCode, @Field("forkliftCode") String forkliftCode, @Field("hmac") String hmac, @Field("taskBillId") String taskBillId);

	/**
	 * Called by ApiClient.getCorrelatedContracts; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-correlated-contracts")
	Observable<HttpResponse> getCorrelatedContracts(@Field("token") String token, @Field("uid") String uid, @Field("orderId") String orderId);

	/**
	 * Called by ApiClient.getMachineOutList; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-machine-out-list")
	Observable<HttpResponse> getMachineOutList(@Field("token") String token, @Field("uid") String uid, @Field("assetCode") String assetCode, @Field("currentOrgId") String currentOrgId, @Field("searchType") int searchType, @Field("pageNumber") int pageNumber);

	/**
	 * Called by ApiClient.trackLoadingByFields; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/track-loading-by-fields")
	Observable<HttpResponse> trackLoadingByFields(@Field("token") String token, @Field("uid") String uid, @Field("trackSERV") String trackSERV, @Field("trackSPAC") String trackSPAC, @Field("trackCARE") String trackCARE, @Field("trackDetailId") String trackDetailId);

	/**
	 * Called by ApiClient.submitArray; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-array")
	Observable<HttpResponse> submitArray(@Field("uid") String uid, @Field("token") String token, @Field("equipmentClassId") String equipmentClassId, @Field("commonProblems") String[] commonProblems);

	/**
	 * Called by ApiClient.getCorrelatedMachines; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-correlated-machines")
	Observable<HttpResponse> getCorrelatedMachines(@Field("token") String token, @Field("uid") String uid, @Field("orderId") String orderId);

	/**
	 * Called by ApiClient.getAssetOutListByList; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-asset-out-list-by-list")
	Observable<HttpResponse> getAssetOutListByList(@Field("token") String token, @Field("uid") String uid, @Field("assetCodeList") List<String> assetCodeList, @Field("assetTypeList") List<String> assetTypeList, @Field("currentOrgId") String currentOrgId, @Field("searchType") int searchType, @Field("pageNumber") int pageNumber);

	/**
	 * Called by ApiClient.getAssetTransferList; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-asset-transfer-list")
	Observable<HttpResponse> getAssetTransferList(@Field("token") String token, @Field("uid") String uid, @Field("objOrgId") String objOrgId, @Field("orgId") String orgId, @Field("type") int type);

	/**
	 * Called by ApiClient.checkStatus; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/check-status")
	Observable<HttpResponse> checkStatus(@Field("id") String id);

	/**
	 * Called by ApiClient.submitString; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-string")
	Observable<HttpResponse> submitString(@Field("token") String token, @Field("uid") String uid, @Field("objectId") String objectId);

	/**
	 * Called by ApiClient.getPopupSelectAll; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-popup-select-all")
	Observable<HttpResponse> getPopupSelectAll(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Called by ApiClient.getParentOrder; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-parent-order")
	Observable<HttpResponse> getParentOrder(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	/**
	 * Called by ApiClient.getTransferHistory; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-transfer-history")
	Observable<HttpResponse> getTransferHistory(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	/**
	 * Called by ApiClient.trackLoadingByFieldsAlt; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/track-loading-by-fields-alt")
	Observable<HttpResponse> trackLoadingByFieldsAlt(@Field("token") String token, @Field("uid") String uid, @Field("trackSERV") String trackSERV, @Field("trackSPAC") String trackSPAC, @Field("trackSTRI") String trackSTRI, @Field("trackDetailId") String trackDetailId);

	/**
	 * Called by ApiClient.getPendingContractsByDate; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-pending-contracts-by-date")
	Observable<HttpResponse> getPendingContractsByDate(@Field("token") String token, @Field("uid") String uid, @Field("searchKey") String searchKey, @Field("minPendingDate") String minPendingDate, @Field("maxPendingDate") String maxPendingDate, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("overdueFlag") int overdueFlag);

	/**
	 * Called by ApiClient.getAssetUnit; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-asset-unit")
	Observable<HttpResponse> getAssetUnit(@Field("token") String token, @Field("uid") String uid, @Field("orderId") String orderId);

	/**
	 * Called by ApiClient.updateFourFields; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/update-four-fields")
	Observable<HttpResponse> updateFourFields(@Field("uid") String uid, @Field("token") String token, @Field("taskBillId") String taskBillId, @Field("deliverAttach") String deliverAttach, @Field("faultyCode") String faultyCode, @Field("trackResult") String trackResult);

	/**
	 * Called by ApiClient.cancelItem; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/cancel-item")
	Observable<HttpResponse> cancelItem(@Field("uid") String uid, @Field("taskBillId") String taskBillId, @Field("token") String token);

	/**
	 * Called by ApiClient.getPopupSelectPage; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-popup-select-page")
	Observable<HttpResponse> getPopupSelectPage(@Field("token") String token, @Field("uid") String uid, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * Called by ApiClient.submitMultiFields; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-multi-fields")
	Observable<HttpResponse> submitMultiFields(@Field("token") String token, @Field("uid") String uid, @Field("faultyCode") String faultyCode, @Field("forkliftCode") String forkliftCode, @Field("mainTrackId") int mainTrackId, @Field("remark") String remark, @Field("subTrackId") int subTrackId, @Field("trackDetailId") String trackDetailId, @Field("trackMemo") String trackMemo);

	/**
	 * Called by ApiClient.submitSimple; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-simple")
	Observable<HttpResponse> submitSimple(@Field("token") String token, @Field("uid") String uid, @Field("errProblemIds") String errProblemIds);

	/**
	 * Called by ApiClient.submitOrderSettleInfo; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-order-settle-info")
	Observable<HttpResponse> submitOrderSettleInfo(@Field("orderSettleInfoId") String orderSettleInfoId, @Field("token") String token, @Field("uid") String uid);

	/**
	 * Called by ApiClient.getTransportSuppliers; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-transport-suppliers")
	Observable<HttpResponse> getTransportSuppliers(@Field("value") String value);

	/**
	 * Called by ApiClient.submitCommon; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-common")
	Observable<HttpResponse> submitCommon(@Field("token") String token, @Field("uid") String uid, @Field("trackId") String trackId, @Field("assetCode") String assetCode, @Field("equipmentRentId") long equipmentRentId, @Field("trackDetailId") String trackDetailId, @Field("trackType") String trackType, @Field("residualOil") List<String> residualOil, @Field("delayReason") List<String> delayReason);

	/**
	 * Called by ApiClient.getDeviceVerifyStatus; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-device-verify-status")
	Observable<HttpResponse> getDeviceVerifyStatus(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Called by ApiClient.getPrivacyInfoByType; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-privacy-info-by-type")
	Observable<HttpResponse> getPrivacyInfoByType(@Field("uid") String uid, @Field("token") String token, @Field("phoneNo") String phoneNo, @Field("isHcus") int isHcus);

	/**
	 * Called by ApiClient.getTruckBase; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-truck-base")
	Observable<HttpResponse> getTruckBase(@Field("token") String token, @Field("uid") String uid, @Field("countyCode") String countyCode, @Field("currentPage") int currentPage, @Field("pageSize") int pageSize);

	/**
	 * Called by ApiClient.submitTaskBill; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-task-bill")
	Observable<HttpResponse> submitTaskBill(@Field("uid") String uid, @Field("taskBillId") String taskBillId, @Field("token") String token);

	/**
	 * Called by ApiClient.getPendingContractsByParams; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-pending-contracts-by-params")
	Observable<HttpResponse> getPendingContractsByParams(@Field("token") String token, @Field("uid") String uid, @Field("searchKey") String searchKey, @Field("minPendingDate") String minPendingDate, @Field("maxPendingDate") String maxPendingDate, @Field("overdueFlag") int overdueFlag, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * Called by ApiClient.trackLoadingPair; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/track-loading-pair")
	Observable<HttpResponse> trackLoadingPair(@Field("token") String token, @Field("uid") String uid, @Field("orderId") String orderId, @Field("AFTR") String AFTR);

	/**
	 * Called by ApiClient.getProjectContracts; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-project-contracts")
	Observable<HttpResponse> getProjectContracts(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	/**
	 * Called by ApiClient.submitSixFields; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-six-fields")
	Observable<HttpResponse> submitSixFields(@Field("token") String token, @Field("uid") String uid, @Field("trackTime") String trackTime, @Field("faultyCode") String faultyCode, @Field("forkliftCode") String forkliftCode, @Field("trackResult") String trackResult, @Field("trackDetailId") String trackDetailId, @Field("deliverAttach") String deliverAttach);

	/**
	 * Called by ApiClient.submitById; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-by-id")
	Observable<HttpResponse> submitById(@Field("uid") String uid, @Field("token") String token, @Field("id") String id);

	/**
	 * Called by ApiClient.getProjectDetail; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-project-detail")
	Observable<HttpResponse> getProjectDetail(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	/**
	 * Called by ApiClient.submitObject; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-object")
	Observable<HttpResponse> submitObject(@Field("token") String token, @Field("uid") String uid, @Field("objectId") String objectId);

	/**
	 * Called by ApiClient.trackLoadingByTrackId; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/track-loading-by-track-id")
	Observable<HttpResponse> trackLoadingByTrackId(@Field("token") String token, @Field("uid") String uid, @Field("trackId") String trackId);

	/**
	 * Called by ApiClient.getProjectLedgers; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-project-ledgers")
	Observable<HttpResponse> getProjectLedgers(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Called by ApiClient.submitWithList; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-with-list")
	Observable<HttpResponse> submitWithList(@Field("token") String token, @Field("uid") String uid, @Field("id") String id, @Field("orderId") long orderId, @Field("approvalList") List<String> approvalList);

	/**
	 * Called by ApiClient.getProjectManager; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-project-manager")
	Observable<HttpResponse> getProjectManager(@Field("token") String token, @Field("uid") String uid, @Field("id") String id, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * Called by ApiClient.trackLoadingList; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/track-loading-list")
	Observable<HttpResponse> trackLoadingList(@Field("token") String token, @Field("uid") String uid, @Field("statisticsList") List<String> statisticsList, @Field("serv") String serv);

	/**
	 * Called by ApiClient.submitStageDelivery; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-stage-delivery")
	Observable<HttpResponse> submitStageDelivery(@Field("token") String token, @Field("uid") String uid, @Field("stageDeliveryRatio") String stageDeliveryRatio, @Field("id") long id, @Field("attachUrl") List<String> attachUrl);

	/**
	 * Called by ApiClient.getHomePage; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-home-page")
	Observable<HttpResponse> getHomePage(@Field("value") String value);

	/**
	 * Called by ApiClient.getProjectMachines; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-project-machines")
	Observable<HttpResponse> getProjectMachines(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	/**
	 * Called by ApiClient.submitDeliveryRoads; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-delivery-roads")
	Observable<HttpResponse> submitDeliveryRoads(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId, @Field("deliveryPeriodStartList") List<String> deliveryPeriodStartList, @Field("deliveryPeriodEndList") List<String> deliveryPeriodEndList, @Field("deliveryRoadAddressList") List<String> deliveryRoadAddressList, @Field("deliveryRoadNameList") List<String> deliveryRoadNameList);

	/**
	 * Called by ApiClient.submitDeliveryRoadOperation; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-delivery-road-operation")
	Observable<HttpResponse> submitDeliveryRoadOperation(@Field("token") String token, @Field("uid") String uid, @Field("operateType") String operateType, @Field("deliveryRoadAddressIds") List<String> deliveryRoadAddressIds);

	/**
	 * Called by ApiClient.getUpload; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-upload")
	Observable<HttpResponse> getUpload(@Field("value") String value);

	/**
	 * Called by ApiClient.getOrderProjects; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-order-projects")
	Observable<HttpResponse> getOrderProjects(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Called by ApiClient.getBaseStatusAlt; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-base-status-alt")
	Observable<BaseStatusBean> getBaseStatusAlt(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Called by ApiClient.trackLoadingEight; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/track-loading-eight")
	Observable<HttpResponse> trackLoadingEight(@Field("token") String token, @Field("uid") String uid, @Field("trackId") String trackId, @Field("trackTime") String trackTime, @Field("deliverAttach") String deliverAttach, @Field("faultyCode") String faultyCode, @Field("forkliftCode") String forkliftCode, @Field("actualWeight") String actualWeight, @Field("isBlendLoad") String isBlendLoad, @Field("trackResult") String trackResult);

	/**
	 * Called by ApiClient.getProjectMachineAndContracts; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-project-machine-and-contracts")
	Observable<HttpResponse> getProjectMachineAndContracts(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	/**
	 * Called by ApiClient.getBaseStatusWithValue; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-base-status-with-value")
	Observable<BaseStatusBean> getBaseStatusWithValue(@Field("token") String token, @Field("uid") String uid, @Field("equipmentClassName") String equipmentClassName, @Field("resultCode") Double resultCode, @Field("iphone") String iphone, @Field("uloc") String uloc, @Field("playerId") String playerId, @Field("equipmentClassId") String equipmentClassId);

	/**
	 * Called by ApiClient.submitParams; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-params")
	Observable<HttpResponse> submitParams(@FieldMap HashMap<String, Object> params);

	/**
	 * Called by ApiClient.getOrderProjectsAlt; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-order-projects-alt")
	Observable<HttpResponse> getOrderProjectsAlt(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Called by ApiClient.getProjectOutMachines; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-project-out-machines")
	Observable<HttpResponse> getProjectOutMachines(@Field("token") String token, @Field("uid") String uid, @Field("projectName") String projectName, @Field("equipmentModel") String equipmentModel, @Field("projectId") String projectId);

	/**
	 * Called by ApiClient.trackLoadingFour; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/track-loading-four")
	Observable<HttpResponse> trackLoadingFour(@Field("token") String token, @Field("uid") String uid, @Field("trackId") String trackId, @Field("trackTime") String trackTime, @Field("serv") String serv, @Field("trackDetailId") String trackDetailId);

	/**
	 * Called by ApiClient.getInventoryList; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-inventory-list")
	Observable<HttpResponse> getInventoryList(@Field("token") String token, @Field("uid") String uid, @Field("leaseOrderNo") String leaseOrderNo, @Field("checkStatus") int checkStatus);

	/**
	 * Called by ApiClient.getProjectSettlements; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-project-settlements")
	Observable<HttpResponse> getProjectSettlements(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	/**
	 * Called by ApiClient.submitWithId; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-with-id")
	Observable<HttpResponse> submitWithId(@Field("id") String id, @Field("token") String token, @Field("uid") String uid);

	/**
	 * Called by ApiClient.getLongList; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-long-list")
	Observable<HttpResponse> getLongList(@Field("token") String token, @Field("uid") String uid, @Field("lastTime") long lastTime, @Field("refreshMode") int refreshMode);

	/**
	 * Called by ApiClient.getInventoryCheckAssets; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-inventory-check-assets")
	Observable<HttpResponse> getInventoryCheckAssets(@Field("token") String token, @Field("uid") String uid, @Field("leaseOrderNo") String leaseOrderNo, @Field("shortId") String shortId, @Field("assetOrgtIds") List<String> assetOrgtIds);

	/**
	 * Called by ApiClient.getAttendance; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-attendance")
	Observable<HttpResponse> getAttendance(@Field("token") String token, @Field("uid") String uid, @Field("signTime") long signTime);

	/**
	 * Called by ApiClient.trackLoadingWithFaultyReason; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/track-loading-with-faulty-reason")
	Observable<HttpResponse> trackLoadingWithFaultyReason(@Field("token") String token, @Field("uid") String uid, @Field("trackId") String trackId, @Field("trackTime") String trackTime, @Field("faultyReason") String faultyReason, @Field("trackDetailId") String trackDetailId);

	/**
	 * Called by ApiClient.submitLookingFor; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-looking-for")
	Observable<HttpResponse> submitLookingFor(@Field("lookingForMsg") String lookingForMsg, @Field("imgUrls") String[] imgUrls, @Field("trackId") String trackId, @Field("swTaskId") String swTaskId, @Field("lookingForClass") String[] lookingForClass, @Field("token") String token, @Field("uid") String uid);

	/**
	 * Called by ApiClient.getTransferAddresses; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-transfer-addresses")
	Observable<HttpResponse> getTransferAddresses(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Called by ApiClient.getAttendanceAlt; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-attendance-alt")
	Observable<HttpResponse> getAttendanceAlt(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Called by ApiClient.submitAssetCode; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-asset-code")
	Observable<HttpResponse> submitAssetCode(@Field("token") String token, @Field("uid") String uid, @Field("assetCode") String assetCode);

	/**
	 * Called by ApiClient.getBaseStatusRx; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-base-status-rx")
	Observable<BaseStatusBean> getBaseStatusRx(@Field("token") String token, @Field("uid") String uid, @Field("orderBillNo") long orderBillNo, @Field("objectSource") int objectSource, @Field("testFlag") long testFlag, @Field("workerDeviceId") String workerDeviceId, @Field("qualificationDate") String qualificationDate, @Field("equipmentClassId") String equipmentClassId, @Field("engineSpeed") String engineSpeed);

	/**
	 * Called by ApiClient.getDailyReportPage; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-daily-report-page")
	Observable<HttpResponse> getDailyReportPage(@Field("token") String token, @Field("uid") String uid, @Field("uid") String uid2, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * Called by ApiClient.getMachineParentTypes; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-machine-parent-types")
	Observable<HttpResponse> getMachineParentTypes(@Field("token") String token);

	/**
	 * Called by ApiClient.getThirdParty; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-third-party")
	Observable<HttpResponse> getThirdParty(@Field("oderId") String oderId, @Field("orgId") String orgId, @Field("orderProjectCode") String orderProjectCode, @Field("thirdSystemCode") int thirdSystemCode);

	/**
	 * Called by ApiClient.getFileLinkByName; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-file-link-by-name")
	Observable<HttpResponse> getFileLinkByName(@Field("token") String token, @Field("uid") String uid, @Field("fileName") String fileName);

	/**
	 * Called by ApiClient.getRelatedContracts; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-related-contracts")
	Observable<HttpResponse> getRelatedContracts(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	/**
	 * Called by ApiClient.submitAction; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-action")
	Observable<HttpResponse> submitAction(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Called by ApiClient.submitUrlCache; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-url-cache")
	Observable<HttpResponse> submitUrlCache(@Field("token") String token, @Field("uid") String uid, @Field("urlCacheId") String urlCacheId);

	/**
	 * Called by ApiClient.getApprovalProcess; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-approval-process")
	Observable<HttpResponse> getApprovalProcess(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	/**
	 * Called by ApiClient.getMachineBrands; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-machine-brands")
	Observable<HttpResponse> getMachineBrands(@Field("token") String token, @Field("uid") String uid, @Field("customerAssetOrgId") String customerAssetOrgId);

	/**
	 * Called by ApiClient.getRelatedMachines; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-related-machines")
	Observable<HttpResponse> getRelatedMachines(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	/**
	 * Called by ApiClient.submitProjectPayment; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-project-payment")
	Observable<HttpResponse> submitProjectPayment(@Field("token") String token, @Field("uid") String uid, @Field("projectPaymentRatio") String projectPaymentRatio, @Field("id") String id, @Field("changeOrderAmount") long changeOrderAmount, @Field("deliveryItem") List<String> deliveryItem);

	/**
	 * Called by ApiClient.submitOptBillDetail; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-opt-bill-detail")
	Observable<HttpResponse> submitOptBillDetail(@Field("uid") String uid, @Field("token") String token, @Field("optBillDetailId") String optBillDetailId, @Field("trackId") String trackId, @Field("gpsXbzAdrId") int gpsXbzAdrId, @Field("operateType") String operateType, @Field("optBillId") String optBillId);

	/**
	 * Called by ApiClient.getPopupSelectThird; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-popup-select-third")
	Observable<HttpResponse> getPopupSelectThird(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Called by ApiClient.getAssetTypesByName; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-asset-types-by-name")
	Observable<HttpResponse> getAssetTypesByName(@Field("token") String token, @Field("uid") String uid, @Field("uid") String uid2, @Field("phone") String phone);

	/**
	 * Called by ApiClient.getBaseStatusFour; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-base-status-four")
	Observable<HttpResponse> getBaseStatusFour(@Field("sbMsg1Content") String sbMsg1Content);

	/**
	 * Called by ApiClient.getRideAssets; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-ride-assets")
	Observable<HttpResponse> getRideAssets(@Field("token") String token, @Field("uid") String uid, @Field("type") String type, @Field("bulkItemNo") String bulkItemNo, @Field("projectCode") String projectCode);

	/**
	 * Called by ApiClient.getUserRoles; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-user-roles")
	Observable<HttpResponse> getUserRoles(@Field("token") String token, @Field("uid") String uid, @Field("uid") String uid2);

	/**
	 * Called by ApiClient.deleteById; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/delete-by-id")
	Observable<HttpResponse> deleteById(@Field("id") String id, @Field("token") String token, @Field("uid") String uid);

	/**
	 * Called by ApiClient.getAssetMachines; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-asset-machines")
	Observable<HttpResponse> getAssetMachines(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Called by ApiClient.getStrings; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-strings")
	Observable<HttpResponse> getStrings(@Field("value") String value);

	/**
	 * Called by ApiClient.submitSevenFields; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-seven-fields")
	Observable<HttpResponse> submitSevenFields(@Field("uid") String uid, @Field("workContent") String workContent, @Field("deliverAttach") String deliverAttach, @Field("trackTime") String trackTime, @Field("faultyCode") String faultyCode, @Field("forkliftCode") String forkliftCode, @Field("trackDetailId") String trackDetailId, @Field("token") String token, @Field("trackResult") String trackResult);

	/**
	 * Called by ApiClient.getRideAssetsByPair; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-ride-assets-by-pair")
	Observable<HttpResponse> getRideAssetsByPair(@Field("token") String token, @Field("uid") String uid, @Field("moveLeaseOrderNo") String moveLeaseOrderNo, @Field("assetType") String assetType);

	/**
	 * Called by ApiClient.getDailyReportRoot; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-daily-report-root")
	Observable<HttpResponse> getDailyReportRoot(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Called by ApiClient.submitApproval; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-approval")
	Observable<HttpResponse> submitApproval(@Field("id") String id, @Field("approvalType") String approvalType, @Field("phone") String phone, @Field("uid") String uid, @Field("token") String token);

	/**
	 * Called by ApiClient.getAssetTypesByCode; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-asset-types-by-code")
	Observable<HttpResponse> getAssetTypesByCode(@Field("token") String token, @Field("uid") String uid, @Field("callCode") int callCode);

	/**
	 * Called by ApiClient.getMachineBrandsAlt; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-machine-brands-alt")
	Observable<HttpResponse> getMachineBrandsAlt(@Field("token") String token, @Field("uid") String uid, @Field("uid") String uid2);

	/**
	 * Called by ApiClient.getBusiHonor; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-busi-honor")
	Observable<HttpResponse> getBusiHonor(@Field("uid") String uid, @Field("token") String token);

	/**
	 * Called by ApiClient.getRecognitionCodes; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-recognition-codes")
	Observable<HttpResponse> getRecognitionCodes(@Field("token") String token, @Field("uid") String uid, @Field("attachUrl") String attachUrl);

	/**
	 * Called by ApiClient.submitOrderBill; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-order-bill")
	Observable<HttpResponse> submitOrderBill(@Field("token") String token, @Field("uid") String uid, @Field("orderBillId") String orderBillId);

	/**
	 * Called by ApiClient.submitSixStrings; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-six-strings")
	Observable<HttpResponse> submitSixStrings(@Field("uid") String uid, @Field("rank") String rank, @Field("wx") String wx, @Field("yhm") String yhm, @Field("accountBank") String accountBank, @Field("accountName") String accountName, @Field("zl") String zl, @Field("token") String token);

	/**
	 * Called by ApiClient.getMachineOwnerAlt; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-machine-owner-alt")
	Observable<HttpResponse> getMachineOwnerAlt(@Field("phone") String phone);

	/**
	 * Called by ApiClient.getAssetTypesAlt; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-asset-types-alt")
	Observable<HttpResponse> getAssetTypesAlt(@Field("token") String token, @Field("uid") String uid, @Field("orderNo") String orderNo);

	/**
	 * Called by ApiClient.getUsers; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-users")
	Observable<HttpResponse> getUsers(@Field("token") String token, @Field("uid") String uid, @Field("equipmentModel") String equipmentModel);

	/**
	 * Called by ApiClient.searchListPage; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/search-list-page")
	Observable<HttpResponse> searchListPage(@Field("ownerId") String ownerId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * Called by ApiClient.loginWithCode; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/login-with-code")
	Observable<HttpResponse> loginWithCode(@Field("phone") String phone, @Field("phoneCode") String phoneCode);

	/**
	 * Called by ApiClient.submitPact; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-pact")
	Observable<HttpResponse> submitPact(@Field("equipmentName") String equipmentName, @Field("pactStatus") String pactStatus, @Field("customerTel") String customerTel);

	/**
	 * Called by ApiClient.submitOrderSettle; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-order-settle")
	Observable<HttpResponse> submitOrderSettle(@Field("orderSettleId") String orderSettleId, @Field("token") String token, @Field("uid") String uid);

	/**
	 * Called by ApiClient.getBSJVideo; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-b-s-j-video")
	Observable<HttpResponse> getBSJVideo(@Field("token") String token, @Field("uid") String uid, @Field("projectCode") String projectCode, @Field("value") int value);

	/**
	 * Called by ApiClient.submitCheckNo; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-check-no")
	Observable<HttpResponse> submitCheckNo(@Field("token") String token, @Field("uid") String uid, @Field("checkNo") String checkNo);

	/**
	 * Called by ApiClient.trackLoadingWithWeight; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/track-loading-with-weight")
	Observable<HttpResponse> trackLoadingWithWeight(@Field("token") String token, @Field("uid") String uid, @Field("trackIds") String trackIds, @Field("trackTime") String trackTime, @Field("faultyCode") String faultyCode, @Field("deliverMan") Integer deliverMan, @Field("actualWeight") Double actualWeight, @Field("blendLoad") Integer blendLoad);

	/**
	 * Called by ApiClient.getPopupSelectFourth; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-popup-select-fourth")
	Observable<HttpResponse> getPopupSelectFourth(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Called by ApiClient.getPopupSelectFifth; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-popup-select-fifth")
	Observable<HttpResponse> getPopupSelectFifth(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Called by ApiClient.getSettleOrder; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-settle-order")
	Observable<HttpResponse> getSettleOrder(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	/**
	 * Called by ApiClient.submitSixLists; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-six-lists")
	Observable<HttpResponse> submitSixLists(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId, @Field("cp") List<String> cp, @Field("fzr") List<String> fzr, @Field("select") List<String> select, @Field("tel") List<String> tel, @Field("sub") List<String> sub, @Field("zz") List<String> zz);

	/**
	 * Called by ApiClient.trackLoadingWithRemark; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/track-loading-with-remark")
	Observable<HttpResponse> trackLoadingWithRemark(@Field("token") String token, @Field("uid") String uid, @Field("trackId") String trackId, @Field("trackTime") String trackTime, @Field("faultyCode") String faultyCode, @Field("forkliftCode") String forkliftCode, @Field("trackResult") String trackResult, @Field("trackDetailId") String trackDetailId, @Field("remark") String remark);

	/**
	 * Called by ApiClient.getInvoiceData; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-invoice-data")
	Observable<HttpResponse> getInvoiceData(@Field("token") String token, @Field("uid") String uid, @Field("selectType") String selectType, @Field("currentPage") int currentPage, @Field("pageSize") int pageSize);

	/**
	 * Called by ApiClient.getSettleWait; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-settle-wait")
	Observable<HttpResponse> getSettleWait(@Field("token") String token, @Field("uid") String uid, @Field("transactOrBill") String transactOrBill, @Field("id") Integer id);

	/**
	 * Called by ApiClient.submitUnitPrice; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-unit-price")
	Observable<HttpResponse> submitUnitPrice(@Field("orderSettleInfoId") String orderSettleInfoId, @Field("unitPrice") String unitPrice);

	/**
	 * Called by ApiClient.submitWorkContent; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-work-content")
	Observable<HttpResponse> submitWorkContent(@Field("token") String token, @Field("uid") String uid, @Field("workContent") String workContent, @Field("id") long id, @Field("achievement") double achievement, @Field("faultyCode") String faultyCode, @Field("forkliftCode") String forkliftCode, @Field("faultyMan") String faultyMan);

	/**
	 * Called by ApiClient.getMiddleTransfers; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-middle-transfers")
	Observable<HttpResponse> getMiddleTransfers(@Field("token") String token, @Field("uid") String uid, @Field("businessId") String businessId);

	/**
	 * Called by ApiClient.getSettleTransactWait; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-settle-transact-wait")
	Observable<HttpResponse> getSettleTransactWait(@Field("token") String token, @Field("uid") String uid, @Field("objOrgId") String objOrgId);

	/**
	 * Called by ApiClient.submitWorkMemo; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-work-memo")
	Observable<HttpResponse> submitWorkMemo(@Field("token") String token, @Field("uid") String uid, @Field("workMemo") String workMemo, @Field("projectCode") String projectCode);

	/**
	 * Called by ApiClient.submitPayment; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-payment")
	Observable<HttpResponse> submitPayment(@Field("token") String token, @Field("uid") String uid, @Field("faultyCode") String faultyCode, @Field("payStatus") int payStatus, @Field("payPrice") float payPrice, @Field("forkliftCode") double forkliftCode, @Field("deliveryNo") long deliveryNo, @Field("deliverMan") String deliverMan);

	/**
	 * Called by ApiClient.getMiddleTransfer; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-middle-transfer")
	Observable<HttpResponse> getMiddleTransfer(@Field("token") String token, @Field("uid") String uid, @Field("objOrgId") String objOrgId, @Field("transferType") int transferType);

	/**
	 * Called by ApiClient.getSettlementManage; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-settlement-manage")
	Observable<HttpResponse> getSettlementManage(@Field("token") String token, @Field("uid") String uid, @Field("id") String id, @Field("orderProjectId") String orderProjectId, @Field("equipmentModel") String equipmentModel);

	/**
	 * Called by ApiClient.submitArrayJson; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-array-json")
	Observable<HttpResponse> submitArrayJson(@Field("token") String token, @Field("uid") String uid, @Field("stageDeliveryRatio") String stageDeliveryRatio, @Field("arr") JSONArray arr);

	/**
	 * Called by ApiClient.trackLoadingWithImages; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/track-loading-with-images")
	Observable<HttpResponse> trackLoadingWithImages(@Field("token") String token, @Field("uid") String uid, @Field("trackId") String trackId, @Field("trackType") int trackType, @Field("trackTime") String trackTime, @Field("imgUrls") List<String> imgUrls);

	/**
	 * Called by ApiClient.getCalculator; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-calculator")
	Observable<HttpResponse> getCalculator(@Field("token") String token, @Field("uid") String uid, @Field("objOrgId") String objOrgId, @Field("categoryKind") String categoryKind, @Field("bulkItemNo") String bulkItemNo, @Field("rentStartDate") String rentStartDate, @Field("rentEndDate") String rentEndDate);

	/**
	 * Called by ApiClient.getSettlementList; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-settlement-list")
	Observable<HttpResponse> getSettlementList(@Field("token") String token, @Field("uid") String uid, @Field("id") String id, @Field("currentPage") int currentPage, @Field("pageSize") int pageSize);

	/**
	 * Called by ApiClient.getBaseStatusFive; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-base-status-five")
	Observable<BaseStatusBean> getBaseStatusFive(@Field("token") String token, @Field("uid") String uid, @Field("sbMsg1Content") String sbMsg1Content, @Field("testFlag") int testFlag);

	/**
	 * Called by ApiClient.submitAssetImages; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-asset-images")
	Observable<HttpResponse> submitAssetImages(@Field("token") String token, @Field("uid") String uid, @Field("assetCode") String assetCode, @Field("imgUrls") String imgUrls);

	/**
	 * Called by ApiClient.getPendingContractsAlt; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-pending-contracts-alt")
	Observable<HttpResponse> getPendingContractsAlt(@Field("token") String token, @Field("uid") String uid, @Field("numberKey") String numberKey, @Field("maxPendingDate") String maxPendingDate, @Field("minPendingDate") String minPendingDate, @Field("isOverdueFlag") int isOverdueFlag, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * Called by ApiClient.getDemandPageAlt; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-demand-page-alt")
	Observable<HttpResponse> getDemandPageAlt(@Field("token") String token, @Field("uid") String uid, @Field("quoteBillStatus") int quoteBillStatus, @Field("pageNo") int pageNo);

	/**
	 * Called by ApiClient.submitOptBill; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-opt-bill")
	Observable<HttpResponse> submitOptBill(@Field("optBillId") int optBillId, @Field("token") String token, @Field("uid") String uid);

	/**
	 * Called by ApiClient.getAreaMachines; the path follows the method name. Its callers send the
	 * map tab's machine type, as type, as getNearbyMachines sends it.
	 */
	@FormUrlEncoded
	@POST("app/get-area-machines")
	Observable<HttpResponse> getAreaMachines(@Field("type") String type);

	/**
	 * Called by ApiClient.getThirdPartyAlt; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-third-party-alt")
	Observable<HttpResponse> getThirdPartyAlt(@Field("businessId") String businessId, @Field("fillInStatus") int fillInStatus, @Field("staffTel") String staffTel);

	/**
	 * Called by ApiClient.getOrderInfo; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-order-info")
	Observable<HttpResponse> getOrderInfo(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	/**
	 * Called by ApiClient.getNewOrderDetail; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-new-order-detail")
	Observable<HttpResponse> getNewOrderDetail(@Field("id") String id, @Field("token") String token, @Field("uid") String uid);

	/**
	 * Called by ApiClient.getPendingContractsList; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-pending-contracts-list")
	Observable<HttpResponse> getPendingContractsList(@Field("token") String token, @Field("uid") String uid, @Field("saleFlag") int saleFlag, @Field("pactDateRange") String pactDateRange);

	/**
	 * Called by ApiClient.submitContractNo; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/submit-contract-no")
	Observable<HttpResponse> submitContractNo(@Field("token") String token, @Field("uid") String uid, @Field("id") String id, @Field("contractNo") String contractNo);

	/**
	 * Called by ApiClient.getCircle; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-circle")
	Observable<HttpResponse> getCircle(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	/**
	 * Called by ApiClient.getNewMyOrders; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-new-my-orders")
	Observable<HttpResponse> getNewMyOrders(@Field("pageNumber") int pageNumber, @Field("orderStatus") int orderStatus, @Field("sortNumber") int sortNumber, @Field("token") String token, @Field("uid") String uid);

	/**
	 * Called by ApiClient.getPopupSelectSixth; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-popup-select-sixth")
	Observable<HttpResponse> getPopupSelectSixth(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Called by ApiClient.getDemandList; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-demand-list")
	Observable<HttpResponse> getDemandList(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	/**
	 * Called by ApiClient.trackLoadingById; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/track-loading-by-id")
	Observable<HttpResponse> trackLoadingById(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	/**
	 * Called by ApiClient.getMachinesInArea; the path follows the method name.
	 */
	@FormUrlEncoded
	@POST("app/get-machines-in-area")
	Observable<HttpResponse> getMachinesInArea(@Field("latitude") Double latitude, @Field("longitude") Double longitude, @Field("equipmentClass") String equipmentClass, @Field("equipmentModels") List<String> equipmentModels, @Field("equipmentKindList") List<String> equipmentKindList, @Field("pageNumber") Integer pageNumber, @Field("pageSize") Integer pageSize, @Field("testFlag") Integer testFlag);

	/**
	 * Sends the request of ApiClient.getTags; the path follows its name.
	 */
	@FormUrlEncoded
	@POST("app/get-tags")
	Observable<HttpResponse> getTags(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Sends the request of ApiClient.getHonorHelpUrl; the path follows its name.
	 */
	@FormUrlEncoded
	@POST("app/get-honor-help-url")
	Observable<HttpResponse> getHonorHelpUrl(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Sends the request of ApiClient.getNearbyMachines; the path follows its name. The third value
	 * is the map tab's machine type, sent as type as serviceMachineFilter sends it.
	 */
	@FormUrlEncoded
	@POST("app/get-nearby-machines")
	Observable<HttpResponse> getNearbyMachines(@Field("token") String token, @Field("uid") String uid, @Field("longitude") double longitude, @Field("latitude") double latitude, @Field("type") String city, @Field("value3") String value3, @Field("value4") String value4, @Field("value5") String value5, @Field("value6") String value6, @Field("value7") String value7);

	/**
	 * Sends the request of ApiClient.quitCompany; the path follows its name.
	 */
	@FormUrlEncoded
	@POST("app/quit-company")
	Observable<HttpResponse> quitCompany(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	/**
	 * Sends the request of ApiClient.hintEdit; the path follows its name.
	 */
	@FormUrlEncoded
	@POST("app/hint-edit")
	Observable<HttpResponse> hintEdit(@Field("token") String token, @Field("uid") String uid, @FieldMap HashMap<String, Object> params);

	/**
	 * Sends the request of ApiClient.editBusinessOrder; the path follows its name.
	 */
	@FormUrlEncoded
	@POST("app/edit-business-order")
	Observable<HttpResponse> editBusinessOrder(@Field("token") String token, @Field("uid") String uid, @FieldMap HashMap<String, Object> hashMap);

	/**
	 * Sends the request of ApiClient.publishBusinessOrder; the path follows its name.
	 */
	@FormUrlEncoded
	@POST("app/publish-business-order")
	Observable<HttpResponse> publishBusinessOrder(@Field("token") String token, @Field("uid") String uid, @FieldMap HashMap<String, Object> hashMap);

	/**
	 * Sends the request of ApiClient.cancelMachineExamine; the path follows its name.
	 */
	@FormUrlEncoded
	@POST("app/cancel-machine-examine")
	Observable<HttpResponse> cancelMachineExamine(@Field("token") String token, @Field("uid") String uid, @Field("machineId") String machineId);

	/**
	 * Sends the request of ApiClient.submitReport; the path follows its name.
	 */
	@FormUrlEncoded
	@POST("app/submit-report")
	Observable<HttpResponse> submitReport(@Field("token") String token, @Field("uid") String uid, @Field("machineId") String machineId, @Field("reason") String reason);

	/**
	 * Sends the request of ApiClient.getPopupSelectInfoList; the path follows its name.
	 */
	@FormUrlEncoded
	@POST("app/get-popup-select-info-list")
	Observable<HttpResponse> getPopupSelectInfoList(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Sends the request of ApiClient.getAssetTypes; the path follows its name.
	 */
	@FormUrlEncoded
	@POST("app/get-asset-types")
	Observable<HttpResponse> getAssetTypesRequest(@Field("token") String token, @Field("uid") String uid, @Field("inventoryId") String inventoryId);

	/**
	 * Sends the request of ApiClient.searchCheckAssets; the path follows its name.
	 */
	@FormUrlEncoded
	@POST("app/search-check-assets")
	Observable<HttpResponse> searchCheckAssets(@Field("token") String token, @Field("uid") String uid, @Field("inventoryId") String inventoryId, @Field("keyword") String keyword, @Field("typeIds") List<String> typeIds);

	/**
	 * Sends the request of ApiClient.submitInventoryChange; the path follows its name.
	 */
	@FormUrlEncoded
	@POST("app/submit-inventory-change")
	Observable<HttpResponse> submitInventoryChange(@Field("token") String token, @Field("uid") String uid, @Field("inventoryId") String inventoryId, @Field("assetId") String assetId, @Field("checkResult") int checkResult, @Field("status") String status, @Field("beforeCount") int beforeCount, @Field("machineId") String machineId, @Field("remark") String remark);

	/**
	 * Sends the request of ApiClient.getAssetTypes; the path follows its name.
	 */
	@FormUrlEncoded
	@POST("app/get-asset-types")
	Observable<HttpResponse> getAssetTypesRequest(@Field("token") String token, @Field("uid") String uid, @Field("type") int type);

	/**
	 * Sends the request of ApiClient.getSelectInfoList; the path follows its name.
	 */
	@FormUrlEncoded
	@POST("app/get-select-info-list")
	Observable<HttpResponse> getSelectInfoList(@Field("token") String token, @Field("uid") String uid, @Field("pageNo") int pageNo, @Field("size") int size);

	/**
	 * Sends the request of ApiClient.searchTransferList; the path follows its name.
	 */
	@FormUrlEncoded
	@POST("app/search-transfer-list")
	Observable<HttpResponse> searchTransferList(@Field("token") String token, @Field("uid") String uid, @Field("name") String name);

	/**
	 * Sends the request of ApiClient.getMachineList; the path follows its name.
	 */
	@FormUrlEncoded
	@POST("app/get-machine-list")
	Observable<HttpResponse> getMachineListRequest(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Sends the request of ApiClient.getMachineAssets; the path follows its name.
	 */
	@FormUrlEncoded
	@POST("app/get-machine-assets")
	Observable<HttpResponse> getMachineAssets(@Field("token") String token, @Field("uid") String uid, @Field("ItemPosition") int ItemPosition);

	/**
	 * Sends the request of ApiClient.getAssetList; the path follows its name.
	 */
	@FormUrlEncoded
	@POST("app/get-asset-list")
	Observable<HttpResponse> getAssetList(@Field("token") String token, @Field("uid") String uid, @Field("assetName") String assetName, @Field("assetTypeId") String assetTypeId, @Field("belongMid") String belongMid);

	/**
	 * Sends the request of ApiClient.requestTransferDetail; the path follows its name.
	 */
	@FormUrlEncoded
	@POST("app/request-transfer-detail")
	Observable<HttpResponse> requestTransferDetail(@Field("token") String token, @Field("uid") String uid, @Field("transferCode") String transferCode);

	/**
	 * Sends the request of ApiClient.refreshTransfer; the path follows its name.
	 */
	@FormUrlEncoded
	@POST("app/refresh-transfer")
	Observable<HttpResponse> refreshTransfer(@Field("token") String token, @Field("uid") String uid, @Field("transferId") String transferId);

	/**
	 * Sends the request of ApiClient.getTransferAssets; the path follows its name.
	 */
	@FormUrlEncoded
	@POST("app/get-transfer-assets")
	Observable<HttpResponse> getTransferAssets(@Field("token") String token, @Field("uid") String uid, @Field("transferType") int transferType);

	/**
	 * Sends the request of ApiClient.getTrackLoading; the path follows its name.
	 */
	@FormUrlEncoded
	@POST("app/get-track-loading")
	Observable<HttpResponse> getTrackLoading(@Field("token") String token, @Field("uid") String uid, @Field("transferId") String transferId);

	/**
	 * Sends the request of ApiClient.dispatchTransfer; the path follows its name.
	 */
	@FormUrlEncoded
	@POST("app/dispatch-transfer")
	Observable<HttpResponse> dispatchTransfer(@Field("token") String token, @Field("uid") String uid, @Field("transferId") String transferId);

	/**
	 * Sends the request of ApiClient.updateTransferStatus; the path follows its name.
	 */
	@FormUrlEncoded
	@POST("app/update-transfer-status")
	Observable<HttpResponse> updateTransferStatus(@Field("token") String token, @Field("uid") String uid, @Field("assetTransferPlanId") String assetTransferPlanId);


}
