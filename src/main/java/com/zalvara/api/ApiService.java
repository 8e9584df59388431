/*
 * Declares the server endpoints the app calls, as one Retrofit service interface. Retrofit turns
 * each abstract method into an HTTP POST whose path is resolved against the base URL of the
 * Retrofit instance that creates the proxy. Most methods send form-encoded fields, a few send a
 * converter-serialized object as the body, and two send a single multipart part. Nothing is shared
 * between calls: authenticated requests carry the session token and uid as ordinary form fields,
 * so every caller must pass both on each request. Every method returns o.d_2 typed with the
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
	o.d_2<HttpResponse> deleteCall(@Field("uid") String uid, @Field("token") String token, @Field("id") String orderId);

	/**
	 * Page arguments are boxed Integers, so a null pageNo or pageSize removes that field from the
	 * body. With pageNo 2 and pageSize 10, the body ends with pageNo=2&pageSize=10.
	 */
	@FormUrlEncoded
	@POST("call/launch-list")
	o.d_2<HttpResponse> applyCallList(@Field("uid") String uid, @Field("token") String token, @Field("pageNo") Integer pageNo, @Field("pageSize") Integer
			pageSize);

	/**
	 * Uses the same fields and paging rules as applyCallList and differs only in path, so a change
	 * to paging here usually belongs in both.
	 */
	@FormUrlEncoded
	@POST("call/received-list")
	o.d_2<HttpResponse> serviceCallList(@Field("uid") String uid, @Field("token") String token, @Field("pageNo") Integer pageNo, @Field("pageSize") Integer
			pageSize);

	/**
	 * The Java parameter secondTypeTreeId is sent under the field secondTypeId; the wire name
	 * always comes from the annotation, so renaming a parameter never changes the request. Any of
	 * the five filter strings passed as null is dropped.
	 */
	@FormUrlEncoded
	@POST("supplier/order/entrance-machine")
	o.d_2<HttpResponse> searchMachineTreeMachine(@Field("token") String token, @Field("uid") String uid, @Field("brandId") String brandId, @Field("standard")
			String standard, @Field("typeModel") String typeModel, @Field("secondTypeId") String secondTypeTreeId);

	/**
	 * status, pageNo and pageSize are boxed, so a null status leaves the status field out rather
	 * than sending a value. The session pair comes last here, after orgId.
	 */
	@FormUrlEncoded
	@POST("supplier/order/list")
	o.d_2<HttpResponse> getOrderList(@Field("status") Integer status, @Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize, @Field(
			"orgId") String orgId,
			@Field("token") String token, @Field("uid") String uid);

	/**
	 * Parameter and field names differ: licenses is sent as license, authCertificateImg as
	 * authCertificate, and username as contacts. Each field is one plain string, and any null is
	 * omitted.
	 */
	@FormUrlEncoded
	@POST("supplier/enter/save")
	o.d_2<HttpResponse> supplierInfoPost(@Field("token") String token, @Field("uid") String uid, @Field("license") String licenses, @Field("authCertificate")
	String authCertificateImg, @Field("company") String company, @Field("phone") String phone, @Field("contacts") String username);

	/**
	 * Only the session pair is sent, with token first, the reverse of deleteCall.
	 */
	@FormUrlEncoded
	@POST("supplier/enter/info")
	o.d_2<HttpResponse> supplierInfo(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Unlike most lists in this interface, paging uses a single boxed field named page and sends
	 * no page size; a null type or page leaves that field out.
	 */
	@FormUrlEncoded
	@POST("supplier/machine/list")
	o.d_2<HttpResponse> getMyMachine(@Field("token") String token, @Field("uid") String uid, @Field("type") Integer type, @Field("page") Integer page);

	/**
	 * pageNo and pageSize are primitive ints, so they are always sent, zero included. Only the two
	 * filter strings can be omitted, by passing null.
	 */
	@FormUrlEncoded
	@POST("supplier/ledger/machine")
	o.d_2<HttpResponse> getMachineLedgerTreeData(@Field("token") String token, @Field("uid") String uid, @Field("machineSource") String machineSource, @Field
			("machineSearch") String machineSearch, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);
	/**
	 * Needs nothing beyond the session pair, sent with token first.
	 */
	@FormUrlEncoded
	@POST("supplier/ledger/machine-ledger")
	o.d_2<HttpResponse> getMachineLedgetStatistics(@Field("token") String token, @Field("uid") String uid);
	/**
	 * Sends the same two-field session body as the ledger statistics call; the reply is declared
	 * as a raw HttpResponse.
	 */
	@FormUrlEncoded
	@POST("supplier/ledger/machine-source")
	o.d_2<HttpResponse> getMachineLedgerSource(@Field("token") String token, @Field("uid") String uid);
	/**
	 * Sends no token or uid, only the two always-present paging ints, so the request is identical
	 * for every user.
	 */
	@FormUrlEncoded
	@POST("supplier/wind-power/list")
	o.d_2<HttpResponse> getWindPowerList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);
	/**
	 * Like the wind-power list, this carries no session fields. pageNo 1 with pageSize 20 produces
	 * exactly pageNo=1&pageSize=20.
	 */
	@FormUrlEncoded
	@POST("supplier/news/list")
	o.d_2<HttpResponse> getNewsList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * The Java parameter orderId is sent under the field name id.
	 */
	@FormUrlEncoded
	@POST("supplier/ledger/machine-detail")
	o.d_2<HttpResponse> machineLedgerDetail(@Field("token") String token, @Field("uid") String uid, @Field("id") String orderId);

	/**
	 * Both filter lists expand to repeated fields. With ledgerTypeIds ["a","b"] and an empty
	 * ledgerStatus, the body holds typeId_=a&typeId_=b and no statusId_ at all, so the server
	 * cannot tell an empty list from a null one.
	 */
	@FormUrlEncoded
	@POST("supplier/ledger/machine-asset-list")
	o.d_2<HttpResponse> machineAssets(@Field("token") String token, @Field("uid") String uid, @Field("mid") String mid, @Field("typeId_") List<String>
			ledgerTypeIds
			, @Field("statusId_") List<String> ledgerStatus, @Field("assetName") String assetName, @Field
					("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * ledgerId is sent under the field name assetId.
	 */
	@FormUrlEncoded
	@POST("supplier/ledger/asset-detail")
	o.d_2<HttpResponse> ledgerDetail(@Field("token") String token, @Field("uid") String uid, @Field("assetId") String ledgerId);

	/**
	 * Uses the same filters and paging as machineAssets but has no mid field.
	 */
	@FormUrlEncoded
	@POST("supplier/ledger/other-asset-list")
	o.d_2<HttpResponse> otherAssets(@Field("token") String token, @Field("uid") String uid, @Field("typeId_") List<String> ledgerTypeIds,
	                                     @Field
			                                     ("statusId_") List<String> ledgerStatus, @Field("assetName") String assetName, @Field("pageNo") int pageNo,
	                                     @Field("pageSize") int pageSize);

	/**
	 * Carries only the session pair, so the request never depends on filters the other-asset list
	 * was called with.
	 */
	@FormUrlEncoded
	@POST("supplier/ledger/other-asset-excel")
	o.d_2<HttpResponse> exportProjectOtherAssetExcel(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Adds mid to the session pair, unlike the other-asset export, which sends no machine field.
	 */
	@FormUrlEncoded
	@POST("supplier/ledger/machine-asset-excel")
	o.d_2<HttpResponse> exportMachineAssetExcel(@Field("token") String token, @Field("uid") String uid, @Field("mid") String mid);

	/**
	 * The path is under ledger, not order. Only token and uid are sent.
	 */
	@FormUrlEncoded
	@POST("supplier/ledger/count")
	o.d_2<HttpResponse> getOrderCount(@Field("token") String token, @Field("uid") String uid);

	/**
	 * status is a primitive int and is therefore always sent; this method cannot produce a body
	 * without a status field.
	 */
	@FormUrlEncoded
	@POST("supplier/invoice/my-invoice")
	o.d_2<HttpResponse> invoiceTree(@Field("token") String token, @Field("uid") String uid, @Field("status") int status);

	/**
	 * id is a String, so a null id leaves a body that holds only token and uid.
	 */
	@FormUrlEncoded
	@POST("supplier/invoice/invoice-details")
	o.d_2<HttpResponse> invoiceDetail(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	/**
	 * A null addressId is omitted, while checkStatus, a primitive int, is always present.
	 */
	@FormUrlEncoded
	@POST("supplier/check/list")
	o.d_2<HttpResponse> checkTaskList(@Field("token") String token, @Field("uid") String uid, @Field("addressId") String addressId,
	                                       @Field
			                                       ("checkStatus") int checkStatus);

	/**
	 * type is a primitive int and is always sent with the record id.
	 */
	@FormUrlEncoded
	@POST("supplier/midway/midway-detail")
	o.d_2<HttpResponse> asset_transfers_details(@Field("token") String token, @Field("uid") String uid, @Field("id") String id, @Field("type") int type);

	/**
	 * Six URL lists go out as repeated fields, one pair per element, in declared order. Lists that
	 * are empty or null contribute nothing, so a call with only testUrls ["x","y"] sends orderId
	 * plus testReportUrl_ twice.
	 */
	@FormUrlEncoded
	@POST("supplier/order/upload-data")
	o.d_2<HttpResponse> uploadData(@Field("token") String token, @Field("uid") String uid,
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
	o.d_2<HttpResponse> machineEnable(@Field("token") String token, @Field("uid") String uid,
	                                       @Field("orderId") String id,
	                                       @Field("enableDate") long enableDate,
	                                       @Field("urls_") List<String> enableUrls);

	/**
	 * Mirrors machineEnable, with exitDate in place of enableDate. Both use the same urls_ field
	 * name and are told apart only by path.
	 */
	@FormUrlEncoded
	@POST("supplier/order/machine-exit")
	o.d_2<HttpResponse> machineExit(@Field("token") String token, @Field("uid") String uid,
	                                     @Field("orderId") String id,
	                                     @Field("exitDate") long exitDate,
	                                     @Field("urls_") List<String> exitUrls);

	/**
	 * entryDate is a boxed Long sent as realityEntryDate and omitted when null; a null mid is
	 * omitted as well.
	 */
	@FormUrlEncoded
	@POST("supplier/order/entrance")
	o.d_2<HttpResponse> machineEntrance(@Field("token") String token, @Field("uid") String uid,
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
	o.d_2<HttpResponse> updateEntranceUrls(@Field("token") String token, @Field("uid") String uid,
	                                     @Field("orderId") String id,
	                                     @Field("urls_") List<String> entranceUrls);

	/**
	 * The body has exactly three fields: token, uid and orderId.
	 */
	@FormUrlEncoded
	@POST("supplier/order/confirm")
	o.d_2<HttpResponse> historicalOrderBilling(@Field("token") String token, @Field("uid") String uid, @Field("orderId") String orderId);

	/**
	 * orderId is sent as mainOrderId, and a null status omits the status field.
	 */
	@FormUrlEncoded
	@POST("supplier/order/billing-wait-confirm")
	o.d_2<HttpResponse> waitOrderBillingList(@Field("token") String token, @Field("uid") String uid, @Field("mainOrderId") String orderId, @Field("status")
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
	o.d_2<BaseStatusBean> orderBillingConfirm(@Field("token") String token, @Field("uid") String uid, @Field("voucher") String voucher, @Field
			("includeTaxTotalFee") Double includeTaxTotalFee, @Field("mainOrderId") String mainOrderId, @Field("mainSettleBillingId") String settleBillingId,
	                                               @Field("orderBilling") String orderBilling, @Field("otherBilling") String otherBilling);

	/**
	 * payTime and amount are boxed and drop out when null. An amount of 2000.5 is sent as 2000.5,
	 * and 2000 as 2000.0.
	 */
	@FormUrlEncoded
	@POST("supplier/order/project-collector-add")
	o.d_2<HttpResponse> orderCollectorAdd(@Field("token") String token, @Field("uid") String uid, @Field("orgId") String orgId, @Field("payTime") Long
			payTime,
	                                           @Field("amount") Double amount, @Field("payType") String payType, @Field("voucher") String voucher,
	                                           @Field
			                                           ("remark") String remark);

	/**
	 * The paging ints are always sent; projectId drops out when null.
	 */
	@FormUrlEncoded
	@POST("supplier/order/project-invoice")
	o.d_2<HttpResponse> historyProjectInvoiceList(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId, @Field
	("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * rate is a float formatted by String.valueOf, so 0.13f is sent as 0.13. The Java parameter
	 * invoice is sent as invoiceDate. Every numeric field here is primitive and therefore always
	 * present.
	 */
	@FormUrlEncoded
	@POST("supplier/order/project-invoice-add")
	o.d_2<HttpResponse> historyProjectInvoiceAdd(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId, @Field
	("type") int type, @Field("rate") float rate,
	                                                  @Field("amount") double amount, @Field("invoiceDate") long invoice, @Field("voucher") String voucher);

	/**
	 * Same field layout as historyProjectInvoiceList, sent to the collector path.
	 */
	@FormUrlEncoded
	@POST("supplier/order/project-collector")
	o.d_2<HttpResponse> historyProjectPayList(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId, @Field
	("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * Same layout again; only the path differs from the other project lists.
	 */
	@FormUrlEncoded
	@POST("supplier/order/project-order-list")
	o.d_2<HttpResponse> projectOrderList(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId, @Field
	("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * Takes no paging; only the session pair is posted.
	 */
	@FormUrlEncoded
	@POST("supplier/order/project")
	o.d_2<HttpResponse> orderProjectList(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Pages without any project or filter field, and both ints are always sent.
	 */
	@FormUrlEncoded
	@POST("supplier/order/accounts-receivable")
	o.d_2<HttpResponse> accountsReceivableList(@Field("token") String token, @Field("uid") String uid, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * Only the session pair is sent.
	 */
	@FormUrlEncoded
	@POST("supplier/order/fill-reason")
	o.d_2<HttpResponse> fillReasonList(@Field("token") String token, @Field("uid") String uid);

	/**
	 * orgId comes first and the session pair after it, the reverse of most methods here.
	 */
	@FormUrlEncoded
	@POST("supplier/order/quantity")
	o.d_2<HttpResponse> orderQuantity(@Field("orgId") String orgId, @Field("token") String token, @Field("uid") String uid);

	/**
	 * Keyed by childOrderId, unlike assetDataRecord below, which sends the same kind of argument
	 * under orderId.
	 */
	@FormUrlEncoded
	@POST("supplier/order/child-bill-info")
	o.d_2<HttpResponse> assetBillingList(@Field("token") String token, @Field("uid") String uid, @Field("childOrderId") String childOrderId);

	/**
	 * Uses the same single childOrderId key as assetBillingList.
	 */
	@FormUrlEncoded
	@POST("supplier/order/child-detail")
	o.d_2<HttpResponse> childOrderDetail(@Field("token") String token, @Field("uid") String uid, @Field("childOrderId") String childOrderId);

	/**
	 * The parameter named childOrderId is sent as orderId.
	 */
	@FormUrlEncoded
	@POST("supplier/order/data")
	o.d_2<HttpResponse> assetDataRecord(@Field("token") String token, @Field("uid") String uid, @Field("orderId") String childOrderId);

	/**
	 * Sends the first four URL lists of uploadData to a different path, without the enable and
	 * exit lists; each list expands to repeated fields.
	 */
	@FormUrlEncoded
	@POST("supplier/order/test-report")
	o.d_2<HttpResponse> assetTestGroup(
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
	o.d_2<HttpResponse> invoiceList(@Field("token") String token, @Field("uid") String uid, @Field("ids_") List<String> ids, @Field("remark") String
			remark);

	/**
	 * Posts the same three fields as mainOrderDetail; only the path differs.
	 */
	@FormUrlEncoded
	@POST("supplier/order/detail")
	o.d_2<HttpResponse> orderInfoPost(@Field("token") String token, @Field("uid") String uid, @Field("orderId") String orderId);

	@FormUrlEncoded
	@POST("supplier/order/main-detail")
	o.d_2<HttpResponse> mainOrderDetail(@Field("token") String token, @Field("uid") String uid, @Field("orderId") String orderId);

	/**
	 * Keyed by mainOrderId, as orderHandle below is.
	 */
	@FormUrlEncoded
	@POST("supplier/order/contract")
	o.d_2<HttpResponse> orderContract(@Field("token") String token, @Field("uid") String uid, @Field("mainOrderId") String mainOrderId);

	@FormUrlEncoded
	@POST("supplier/order/handle")
	o.d_2<HttpResponse> orderHandle(@Field("token") String token, @Field("uid") String uid, @Field("mainOrderId") String mainOrderId);

	/**
	 * Only the session pair is sent.
	 */
	@FormUrlEncoded
	@POST("supplier/enter/bank-info-detail")
	o.d_2<HttpResponse> bankInfoTree(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Parameter and field names diverge: accountUserName is sent as accountName, openningBank as
	 * bankName, openningBranch as bankAddress and lineNumber as bankNumber. A null id drops the id
	 * field.
	 */
	@FormUrlEncoded
	@POST("supplier/enter/bank-info-save")
	o.d_2<HttpResponse> bankInfoPost(@Field("token") String token, @Field("uid") String uid, @Field("bankAccount") String bankAccount, @Field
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
	o.d_2<HttpResponse> linkList(@Field("token") String token);

	/**
	 * The parameter id is sent as projectId.
	 */
	@FormUrlEncoded
	@POST("project/supplier/ledger-machine")
	o.d_2<HttpResponse> machineRecord(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String id);

	/**
	 * The parameter id is sent as projectId, as in machineRecord.
	 */
	@FormUrlEncoded
	@POST("project/supplier/ledger-contract-list")
	o.d_2<HttpResponse> contractList(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String id);

	@FormUrlEncoded
	@POST("project/supplier/project-menu-count")
	o.d_2<HttpResponse> projectNums(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId);

	/**
	 * Only the session pair is sent.
	 */
	@FormUrlEncoded
	@POST("project/settle/project-id-name")
	o.d_2<HttpResponse> projectSecondList(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Parameter names do not match the fields: billStatus is sent as projectId, time as startDate
	 * and type as endDate. All three are Strings, so dates go out in whatever text form the caller
	 * builds.
	 */
	@FormUrlEncoded
	@POST("project/settle/settle-chart")
	o.d_2<HttpResponse> projectStatisticTree(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String billStatus, @Field
			("startDate") String time,
	                                              @Field("endDate") String type);

	@FormUrlEncoded
	@POST("project/settle/settle-list")
	o.d_2<HttpResponse> historyBillList(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId);

	/**
	 * projectId is the only key beyond the session pair.
	 */
	@FormUrlEncoded
	@POST("project/supplier/project-detail")
	o.d_2<HttpResponse> settlementResult(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId);

	/**
	 * Only the session pair is sent.
	 */
	@FormUrlEncoded
	@POST("project/supplier/project-ledger")
	o.d_2<HttpResponse> projectLedger(@Field("token") String token, @Field("uid") String uid);

	/**
	 * A null projectName is omitted, and the paging ints are always sent.
	 */
	@FormUrlEncoded
	@POST("project/supplier/project-list")
	o.d_2<HttpResponse> projectList(@Field("token") String token, @Field("uid") String uid, @Field("projectName") String projectName, @Field
	("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * Keyed by mid under the supplier machine path, not the project machine path.
	 */
	@FormUrlEncoded
	@POST("supplier/machine/price-info")
	o.d_2<HttpResponse> bill_item_tree(@Field("token") String token, @Field("uid") String uid, @Field("mid") String mid);


	@FormUrlEncoded
	@POST("project/machine/machine-list")
	o.d_2<HttpResponse> projectMachineList(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId);


	/**
	 * assetId is sent under the field name mid.
	 */
	@FormUrlEncoded
	@POST("project/machine/machine-delete")
	o.d_2<HttpResponse> machineDel(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId, @Field("mid") String
			assetId);

	/**
	 * The entrance, start, stop and exit calls share one signature and differ only by path. time
	 * is a String here, unlike the long dates of the order entrance calls, and url is a single
	 * value rather than a list.
	 */
	@FormUrlEncoded
	@POST("project/machine/machine-entrance")
	o.d_2<HttpResponse> projectMachineEntrance(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId,
	                                            @Field("mid") String mid, @Field("time") String time, @Field("url") String url);

	/**
	 * Same field set as projectMachineEntrance.
	 */
	@FormUrlEncoded
	@POST("project/machine/machine-start")
	o.d_2<HttpResponse> projectMachineStart(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId,
	                                         @Field("mid") String mid, @Field("time") String time, @Field("url") String url);

	/**
	 * Same field set as projectMachineEntrance.
	 */
	@FormUrlEncoded
	@POST("project/machine/machine-stop")
	o.d_2<HttpResponse> projectMachineStop(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId,
	                                        @Field("mid") String mid, @Field("time") String time, @Field("url") String url);

	/**
	 * Same field set as projectMachineEntrance.
	 */
	@FormUrlEncoded
	@POST("project/machine/machine-exit")
	o.d_2<HttpResponse> projectMachineExit(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId,
	                                        @Field("mid") String mid, @Field("time") String time, @Field("url") String url);

	/**
	 * machineSource and machineNo are each dropped when null.
	 */
	@FormUrlEncoded
	@POST("project/machine/select-machine-list")
	o.d_2<HttpResponse> selectMachineList(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId,
	                                       @Field("machineSource") String machineSource, @Field("machineNo") String machineNo);

	/**
	 * id goes out as projectId. contractList above posts the same fields to a different path.
	 */
	@FormUrlEncoded
	@POST("project/contract/contract-list")
	o.d_2<HttpResponse> contractTree(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String id);

	/**
	 * contractMoreDetail and contractDetail send identical bodies; only the path segment order
	 * differs.
	 */
	@FormUrlEncoded
	@POST("contract/contract-detail")
	o.d_2<HttpResponse> contractMoreDetail(@Field("token") String token, @Field("uid") String uid, @Field("contractId") String contractId);

	@FormUrlEncoded
	@POST("contract/detail-contract")
	o.d_2<HttpResponse> contractDetail(@Field("token") String token, @Field("uid") String uid, @Field("contractId") String contractId);

	/**
	 * id is sent as mid, settleDate as settleDay, getPrice as price and getDiscount as rate. The
	 * boxed settleDay, price and rate drop out when null, and a price of 350 is sent as 350.0.
	 */
	@FormUrlEncoded
	@POST("project/machine/save-machine")
	o.d_2<HttpResponse> saveEquip(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId, @Field("mid") String
			id, @Field(
			"rentType") String rentType, @Field("settleDay") Integer settleDate, @Field("price") Double getPrice, @Field("rate") Integer getDiscount);

	/**
	 * Only the session pair is sent.
	 */
	@FormUrlEncoded
	@POST("contract/workflow-status")
	o.d_2<HttpResponse> contractWorkflowStatus(@Field("token") String token, @Field("uid") String uid);

	@FormUrlEncoded
	@POST("contract/contract-type-id-name")
	o.d_2<HttpResponse> contractTypeTree(@Field("token") String token, @Field("uid") String uid);

	@FormUrlEncoded
	@POST("contract/employee-id-name")
	o.d_2<HttpResponse> contractEmployeeTree(@Field("token") String token, @Field("uid") String uid);

	/**
	 * keyword is sent as contractName, and type is always sent.
	 */
	@FormUrlEncoded
	@POST("contract/contract-name")
	o.d_2<HttpResponse> getRequest(@Field("token") String token, @Field("uid") String uid, @Field("type") int type, @Field("contractName") String
			keyword);

	@FormUrlEncoded
	@POST("contract/plan")
	o.d_2<HttpResponse> contractPayPlan(@Field("token") String token, @Field("uid") String uid, @Field("contractId") String contractId);

	@FormUrlEncoded
	@POST("contract/detail-workflow")
	o.d_2<HttpResponse> contractFlowList(@Field("token") String token, @Field("uid") String uid, @Field("contractId") String contractId);

	@FormUrlEncoded
	@POST("contract/contract-machine")
	o.d_2<HttpResponse> contractEquipList(@Field("token") String token, @Field("uid") String uid, @Field("contractId") String contractId);

	/**
	 * This method, pendingContractList and pendingContractTree declare the same fields in the same
	 * order for the same path, so all three produce identical requests for identical arguments.
	 */
	@FormUrlEncoded
	@POST("contract/pend-contract")
	o.d_2<HttpResponse> contractPeendListTree(@Field("token") String token, @Field("uid") String uid, @Field("contractTypeId") String contractTypeId,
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
	o.d_2<HttpResponse> pendingContractList(@Field("token") String token, @Field("uid") String uid, @Field("contractTypeId") String contractTypeId,
	                                         @Field("workflowStatus") String workflowStatus,
	                                         @Field("createBy") String createBy, @Field("type") int type,
	                                         @Field("pageNo") int pageNo,
	                                         @Field("pageSize") int pageSize);

	/**
	 * Produces the same request as contractPeendListTree.
	 */
	@FormUrlEncoded
	@POST("contract/pend-contract")
	o.d_2<HttpResponse> pendingContractTree(@Field("token") String token, @Field("uid") String uid, @Field("contractTypeId") String contractTypeId,
	                                         @Field("workflowStatus") String workflowStatus,
	                                         @Field("createBy") String createBy, @Field("type") int type,
	                                         @Field("pageNo") int pageNo,
	                                         @Field("pageSize") int pageSize);

	/**
	 * A null workflowStatus is dropped, and the paging ints are always sent.
	 */
	@FormUrlEncoded
	@POST("contract/submit")
	o.d_2<HttpResponse> contractFlow(@Field("token") String token, @Field("uid") String uid, @Field("workflowStatus") String workflowStatus, @Field
	("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * checkResult is always sent. Each entry of contractFile becomes one attachmentUrl_ pair, and
	 * a null checkRemark is left out.
	 */
	@FormUrlEncoded
	@POST("contract/update-workflow")
	o.d_2<HttpResponse> tempStorage(@Field("token") String token, @Field("uid") String uid,
	                                     @Field("contractId") String contractId,
	                                     @Field("checkResult") int checkResult,
	                                     @Field("checkRemark") String checkRemark,
	                                     @Field("attachmentUrl_") List<String> contractFile);

	@FormUrlEncoded
	@POST("supplier/transfer/transfer-operator-log")
	o.d_2<HttpResponse> operateHistory(@Field("token") String token, @Field("uid") String uid, @Field("rideId") String rideId);

	/**
	 * licenseNum is sent as frontLicenseNumber. Boxed paging lets either page field be left out by
	 * passing null.
	 */
	@FormUrlEncoded
	@POST("supplier/transfercar/list")
	o.d_2<HttpResponse> transferCarList(@Field("token") String token, @Field("uid") String uid, @Field("frontLicenseNumber") String licenseNum, @Field(
			"pageNo") Integer pageNo, @Field("pageSize") Integer pageSize);

	@FormUrlEncoded
	@POST("supplier/transfer/ride-list")
	o.d_2<HttpResponse> transferTaskList(@Field("token") String token, @Field("uid") String uid, @Field("unitId") String unitId);

	/**
	 * Sends both unitId and rideId, plus a type that is always present.
	 */
	@FormUrlEncoded
	@POST("supplier/transfer/ride-detail")
	o.d_2<HttpResponse> carRideDetail(@Field("token") String token, @Field("uid") String uid, @Field("unitId") String unitId, @Field("rideId") String
			rideId, @Field("type") int type);

	/**
	 * Both filters are primitive ints, so both are always sent.
	 */
	@FormUrlEncoded
	@POST("supplier/transfer/address-list")
	o.d_2<HttpResponse> addressList(@Field("token") String token, @Field("uid") String uid, @Field("statusType") int statusType, @Field("addressType") int
			addressType);

	/**
	 * A null addressId or unitId is omitted.
	 */
	@FormUrlEncoded
	@POST("supplier/transfer/assets-list")
	o.d_2<HttpResponse> transferAssetsTree(@Field("token") String token, @Field("uid") String uid, @Field("addressId") String addressId, @Field
			("unitId") String unitId);

	@FormUrlEncoded
	@POST("supplier/transfer/delete-address")
	o.d_2<HttpResponse> addressDel(@Field("token") String token, @Field("uid") String uid, @Field("addressId") String addressId);

	@FormUrlEncoded
	@POST("supplier/transfer/address-type")
	o.d_2<HttpResponse> addressTypeList(@Field("token") String token, @Field("uid") String uid);

	@FormUrlEncoded
	@POST("supplier/transfer/address-id-name")
	o.d_2<HttpResponse> addressIdNameList(@Field("token") String token, @Field("uid") String uid);

	/**
	 * fullAddress is sent as address. The coordinates are Strings, so their precision is whatever
	 * text the caller formats.
	 */
	@FormUrlEncoded
	@POST("supplier/transfer/add-address")
	o.d_2<HttpResponse> addAddress(@Field("token") String token, @Field("uid") String uid, @Field("baseName") String baseName, @Field("address")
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
	o.d_2<HttpResponse> upDateAddress(@Field("token") String token, @Field("uid") String uid, @Field("id") String id, @Field("baseName") String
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
	o.d_2<HttpResponse> transferRecordList(@Field("token") String token, @Field("uid") String uid, @Field("startAddressId") String startAddressId,
	                                            @Field
			                                            ("endAddressId") String endAddressId,
	                                            @Field("status") Integer status);

	@FormUrlEncoded
	@POST("supplier/transfer/record-share")
	o.d_2<HttpResponse> transferRecordShare(@Field("token") String token, @Field("uid") String uid, @Field("rideId") String rideId);

	@FormUrlEncoded
	@POST("supplier/quick-link-tender/type")
	o.d_2<HttpResponse> quickTransactionType(@Field("token") String token, @Field("uid") String uid);

	/**
	 * type and both paging ints are primitives and always sent.
	 */
	@FormUrlEncoded
	@POST("supplier/quick-link-tender/list")
	o.d_2<HttpResponse> quickTransactionList(@Field("token") String token, @Field("uid") String uid, @Field("type") int type, @Field("pageNo") int pageNo,
	                                              @Field
			                                              ("pageSize") int
			                                              pageSize);

	/**
	 * auctionId is sent as id, and type is always sent.
	 */
	@FormUrlEncoded
	@POST("supplier/quick-link-tender/detail")
	o.d_2<HttpResponse> quickTransactionDetail(@Field("token") String token, @Field("uid") String uid, @Field("id") String auctionId, @Field("type") int
			type);

	/**
	 * type is a String here, unlike the int type of the list and detail calls, and key is sent as
	 * keyword.
	 */
	@FormUrlEncoded
	@POST("supplier/quick-link-tender/search")
	o.d_2<HttpResponse> quickTransaction(@Field("token") String token, @Field("uid") String uid, @Field("type") String type, @Field
	("keyword") String key,
	                                          @Field
			                                          ("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * Only the session pair is sent.
	 */
	@FormUrlEncoded
	@POST("supplier/check/address")
	o.d_2<HttpResponse> checkInventoryPlantList(@Field("token") String token, @Field("uid") String uid);

	@POST("supplier/check/update-check")
	@FormUrlEncoded
	o.d_2<HttpResponse> updateTaskResult(@Field("token") String token, @Field("uid") String uid, @Field("checkId") String checkId, @Field("assetId") String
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
	o.d_2<HttpResponse> startCheck(@Field("token") String token, @Field("uid") String uid, @Field("checkId") String checkId);
	@FormUrlEncoded
	@POST("supplier/check/end")
	o.d_2<HttpResponse> endCheck(@Field("token") String token, @Field("uid") String uid, @Field("checkId") String checkId);

	@FormUrlEncoded
	@POST("supplier/check/type")
	o.d_2<HttpResponse> inventoryPlantCheckType(@Field("token") String token, @Field("uid") String uid, @Field("checkId") String checkId);

	/**
	 * A null keyword is dropped, leaving only the session pair.
	 */
	@FormUrlEncoded
	@POST("supplier/demand-manager/search")
	o.d_2<HttpResponse> totalDemandSearch(@Field("token") String token, @Field("uid") String uid, @Field("keyword") String keyword);

	/**
	 * Both paging ints are always sent.
	 */
	@FormUrlEncoded
	@POST("supplier/demand-manager/bid/list")
	o.d_2<HttpResponse> myBidList(@Field("token") String token, @Field("uid") String uid, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * Both paging ints are always sent.
	 */
	@FormUrlEncoded
	@POST("supplier/demand-manager/lease/list")
	o.d_2<HttpResponse> totalDemandList(@Field("token") String token, @Field("uid") String uid, @Field("pageNo") int pageNo, @Field("pageSize") int
	pageSize);

	@FormUrlEncoded
	@POST("supplier/demand-manager/bid/detail")
	o.d_2<HttpResponse> myBidDetail(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	@FormUrlEncoded
	@POST("supplier/demand-manager/lease/detail")
	o.d_2<HttpResponse> totalLeaseDetail(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	/**
	 * Only the session pair is sent.
	 */
	@FormUrlEncoded
	@POST("supplier/employee/list")
	o.d_2<HttpResponse> myEmployeeList(@Field("token") String token, @Field("uid") String uid);

	@FormUrlEncoded
	@POST("supplier/daily/init")
	o.d_2<HttpResponse> dailyReportInit(@Field("token") String token, @Field("uid") String uid);

	/**
	 * reportAt is a primitive long and always sent. images and recipients each expand to one pair
	 * per element, so two recipients produce recipients_ twice.
	 */
	@FormUrlEncoded
	@POST("supplier/daily/save")
	o.d_2<HttpResponse> saveDailyReport(@Field("token") String token, @Field("uid") String uid, @Field("projectId") String projectId,
	                                     @Field("mid") String mid, @Field("reportAt") long reportAt, @Field("finished") String finished,
	                                     @Field("unfinished") String unfinished, @Field("images_") List<String> images,
	                                     @Field("recipients_") List<String> recipients);

	/**
	 * Posts to the same path as receivedDailyReportList but never sends recipientId.
	 */
	@FormUrlEncoded
	@POST("supplier/daily/list")
	o.d_2<HttpResponse> dailyReportList(@Field("token") String token, @Field("uid") String uid, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

	/**
	 * Differs from dailyReportList only by recipientId, which drops out when null; a call with
	 * null recipientId is identical to dailyReportList.
	 */
	@FormUrlEncoded
	@POST("supplier/daily/list")
	o.d_2<HttpResponse> receivedDailyReportList(@Field("token") String token, @Field("uid") String uid, @Field("recipientId") String recipientId,
	                                             @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

	@FormUrlEncoded
	@POST("supplier/daily/detail")
	o.d_2<HttpResponse> dailyReportDetail(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	@FormUrlEncoded
	@POST("supplier/daily/machine")
	o.d_2<HttpResponse> dailyReportMachineList(@Field("token") String token, @Field("uid") String uid);

	@FormUrlEncoded
	@POST("supplier/midway/cancel-midway")
	o.d_2<HttpResponse> cancelMidwayRecord(@Field("token") String token, @Field("uid") String uid, @Field("id") String id);

	@FormUrlEncoded
	@POST("supplier/midway/machine-list")
	o.d_2<HttpResponse> midwayMachineList(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Keyed by rideId on the check-midway path.
	 */
	@FormUrlEncoded
	@POST("supplier/midway/check-midway")
	o.d_2<HttpResponse> untieMidway(@Field("token") String token, @Field("uid") String uid, @Field("rideId") String rideId);

	/**
	 * ledgerTypeIds is sent as typeIds_, unlike the typeId_ field of the asset list calls.
	 */
	@FormUrlEncoded
	@POST("supplier/check/asset")
	o.d_2<HttpResponse> inventoryPlantSubmit(@Field("token") String token, @Field("uid") String uid, @Field("checkId") String checkId, @Field
	("assetName") String assetName,
	                                              @Field
			                                              ("typeIds_") List<String> ledgerTypeIds);

	/**
	 * Sends a single field named s and no session pair.
	 */
	@FormUrlEncoded
	@POST("supplier/transfer-company/list")
	o.d_2<HttpResponse> companyList(@Field("s") String s);

	@FormUrlEncoded
	@POST("supplier/transfer/transfer-name")
	o.d_2<HttpResponse> transferName(@Field("token") String token, @Field("uid") String uid, @Field("transferTitle") String transferTitle);

	/**
	 * Sends no token or uid; id is sent as sysPermissionId.
	 */
	@FormUrlEncoded
	@POST("supplier/click/click-statistic")
	o.d_2<HttpResponse> clickCountRecord(@Field("sysPermissionId") String id);

	/**
	 * id is sent as advertisingId, with no session fields.
	 */
	@FormUrlEncoded
	@POST("supplier/advertising/click-statistic")
	o.d_2<HttpResponse> advClickCountRecord(@Field("advertisingId") String id);

	@FormUrlEncoded
	@POST("supplier/employee/check-invite-code")
	o.d_2<HttpResponse> checkCompanyBindCode(@Field("token") String token, @Field("uid") String uid, @Field("code") String code);

	/**
	 * id is sent as supplierId.
	 */
	@FormUrlEncoded
	@POST("supplier/employee/join")
	o.d_2<HttpResponse> companyBind(@Field("token") String token, @Field("uid") String uid, @Field("supplierId") String id);

	/**
	 * id is sent as supplierId, followed by employeeId.
	 */
	@FormUrlEncoded
	@POST("supplier/employee/quit")
	o.d_2<HttpResponse> companyUnBind(@Field("token") String token, @Field("uid") String uid, @Field("supplierId") String id, @Field("employeeId") String
			employeeId);

	/**
	 * Posts rideId to the cancel-truck-loading path.
	 */
	@FormUrlEncoded
	@POST("supplier/transfer/cancel-truck-loading")
	o.d_2<HttpResponse> transferManage(@Field("token") String token, @Field("uid") String uid, @Field(
			"rideId") String rideId);

	/**
	 * Any of unitId, addressId or midwayId passed as null is omitted.
	 */
	@FormUrlEncoded
	@POST("supplier/midway/assets-list")
	o.d_2<HttpResponse> midwayMachineTree(@Field("token") String token, @Field("uid") String uid, @Field
			("unitId") String
			unitId, @Field("addressId") String addressId, @Field("midwayId") String midwayId);

	/**
	 * Takes mid, uid and token in that order, the reverse of most methods, so positional arguments
	 * must follow this declaration.
	 */
	@FormUrlEncoded
	@POST("supplier/machine/detail")
	o.d_2<HttpResponse> machineDetail(@Field("mid") String mid, @Field("uid") String uid, @Field("token") String token);

	/**
	 * id is sent as mid, after code.
	 */
	@FormUrlEncoded
	@POST("supplier/machine/bind-terminal")
	o.d_2<HttpResponse> addEquipMonitor(@Field("token") String token, @Field("uid") String uid, @Field(
			"code") String code, @Field("mid") String id);

	@FormUrlEncoded
	@POST("supplier/machine/untie-terminal")
	o.d_2<HttpResponse> cancelMonitor(@Field("token") String token, @Field("uid") String uid, @Field(
			"mid") String id);

	@FormUrlEncoded
	@POST("supplier/machine/auth-user-untie")
	o.d_2<HttpResponse> authUserUnbind(@Field("token") String token, @Field("uid") String uid, @Field
			("authId") String
			authId);

	/**
	 * id is sent as mid, followed by phone.
	 */
	@FormUrlEncoded
	@POST("supplier/machine/auth-user-add")
	o.d_2<HttpResponse> addAuthUserTree(@Field("token") String token, @Field("uid") String uid, @Field(
			"mid") String id, @Field("phone") String phone);

	@FormUrlEncoded
	@POST("supplier/machine/auth-user-list")
	o.d_2<HttpResponse> authUserTree(@Field("token") String token, @Field("uid") String uid, @Field(
			"mid") String id);

	/**
	 * The leading slash makes Retrofit resolve this path from the host root, dropping any path
	 * segments of the base URL, unlike the relative paths around it. plat is a primitive int and
	 * always sent.
	 */
	@FormUrlEncoded
	@POST("/supplier/machine/video")
	o.d_2<HttpResponse> machineVideo(@Field("token") String token, @Field("uid") String uid, @Field
			("mid") String
			id, @Field("plat") int plat);

	@FormUrlEncoded
	@POST("supplier/machine/hkToken")
	o.d_2<HttpResponse> machineHKVideo(@Field("token") String token, @Field("uid") String uid);

	/**
	 * This path is also rooted at the host by its leading slash. invisible is a primitive int, so
	 * it is always sent, and token precedes userId at the end.
	 */
	@FormUrlEncoded
	@POST("/supplier/machine/invisible")
	o.d_2<HttpResponse> machineHide(@Field("invisible") int invisible,
	                                     @Field("mid") String machineId, @Field("token") String token,
	                                     @Field("uid") String userId);

	/**
	 * The path is rooted at the host. Arguments run userId, machineId, token and are sent as uid,
	 * mid and token.
	 */
	@FormUrlEncoded
	@POST("/supplier/machine/delete")
	o.d_2<HttpResponse> machineDelete(@Field("uid") String userId, @Field("mid") String machineId,
	                                       @Field("token") String token);

	/**
	 * startAt is a primitive long and always sent. uid comes first and token last.
	 */
	@FormUrlEncoded
	@POST("supplier/machine/week-working-hours")
	o.d_2<HttpResponse> weekWorkingHours(@Field("uid") String uid, @Field("startAt") long startAt,
	                                      @Field("mid") String mid, @Field("token") String token);

	/**
	 * Every map entry becomes one field, converted to text. Retrofit rejects a null map, a null
	 * key or a null value with IllegalArgumentException, so absent values must be left out of the
	 * map, not stored as null.
	 */
	@FormUrlEncoded
	@POST("supplier/machine/save")
	o.d_2<HttpResponse> saveMachine(@FieldMap HashMap<String, Object> params);

	/**
	 * name and the boxed paging fields are each dropped when null.
	 */
	@FormUrlEncoded
	@POST("supplier/machine/search-list")
	o.d_2<HttpResponse> machineSearch(@Field("token") String token, @Field("uid") String uid, @Field
			("name") String
			name, @Field("pageNo") Integer pageNo, @Field
			                               ("pageSize") Integer pageSize);

	@FormUrlEncoded
	@POST("supplier/invoice/recognize-by-code")
	o.d_2<HttpResponse> invoiceSearch(@Field("token") String token, @Field("uid") String uid, @Field("code")
			String
			code);

	/**
	 * Retrofit turns prices into one field value through its string conversion; with the built-in
	 * conversion, that is JSONArray.toString, so the whole array travels as one compact JSON text
	 * under prices.
	 */
	@FormUrlEncoded
	@POST("supplier/machine/price-save")
	o.d_2<HttpResponse> equip_connectSubmit(@Field("token") String token, @Field("uid") String uid,
	                                             @Field("mid") String machineId,
	                                             @Field("prices") JSONArray prices);

	@FormUrlEncoded
	@POST("supplier/attendance/device")
	o.d_2<HttpResponse> attendanceDevice(@Field("token") String token, @Field("uid") String uid, @Field("version") String version);

	@FormUrlEncoded
	@POST("supplier/attendance/get")
	o.d_2<HttpResponse> attendanceInfo(@Field("token") String token, @Field("uid") String uid);

	/**
	 * The reply decodes into BaseStatusBean. serverTime and time are primitive longs and always
	 * sent, while lng and lat are Strings.
	 */
	@FormUrlEncoded
	@POST("supplier/attendance/save")
	o.d_2<BaseStatusBean> attendanceSubmit(@Field("token") String token, @Field("uid") String uid, @Field("serverTime") long serverTime, @Field("type") int
			type, @Field("time") long time,
	                                            @Field("address") String address, @Field("lng") String lng, @Field("lat") String lat, @Field("imgUrl") String
			                                            imgUrl);

	@FormUrlEncoded
	@POST("supplier/attendance/time")
	o.d_2<HttpResponse> getAttendanceList(@Field("token") String token, @Field("uid") String uid, @Field("time") long time);

	/**
	 * type is declared long, not int, and is sent as its decimal digits.
	 */
	@FormUrlEncoded
	@POST("supplier/attendance/month-time")
	o.d_2<HttpResponse> attendanceDateList(@Field("token") String token, @Field("uid") String uid, @Field("time") long time,
	                                            @Field("type") long type);

	/**
	 * The three lists expand separately into runs of urls_, invoiceCodes_ and invoiceNumbers_
	 * pairs. Nothing in the request ties the ith URL to the ith code except its position in each
	 * run.
	 */
	@FormUrlEncoded
	@POST("supplier/invoice/upload-invoice-recognize")
	o.d_2<HttpResponse> invoiceSubmitSearch(@Field("token") String token, @Field("uid") String uid, @Field("urls_")
													List<String> urls, @Field("invoiceCodes_") List<String>
													invoiceCodes, @Field("invoiceNumbers_") List<String>
													invoiceNumbers);

	/**
	 * The reply decodes into BaseStatusBean, and only the session pair is sent.
	 */
	@FormUrlEncoded
	@POST("supplier/attendance/is-change")
	o.d_2<BaseStatusBean> attendanceStatus(@Field("token") String token, @Field("uid") String uid);

	/**
	 * The reply decodes into BaseStatusBean, and only the session pair is sent.
	 */
	@FormUrlEncoded
	@POST("supplier/attendance/change")
	o.d_2<BaseStatusBean> attendanceChange(@Field("token") String token, @Field("uid") String uid);

	@FormUrlEncoded
	@POST("supplier/attendance/validation")
	o.d_2<HttpResponse> equipmentBind(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Carries phone and password as plain form fields, with no session pair.
	 */
	@FormUrlEncoded
	@POST("user/register")
	o.d_2<HttpResponse> customerOnePhase(@Field("phone") String phone, @Field("password") String password);

	/**
	 * type is a primitive int and always sent.
	 */
	@FormUrlEncoded
	@POST("user/login")
	o.d_2<HttpResponse> customerTwoPhase(@Field("phone") String phone, @Field("password") String password,
	                                          @Field("type") int type);

	/**
	 * Four String fields, each omitted when null.
	 */
	@FormUrlEncoded
	@POST("user/verify-code")
	o.d_2<HttpResponse> customerThreePhase(@Field("appKey") String appKey, @Field("phone") String phone,
	                                            @Field("zone") String zone,
	                                            @Field("verificationCode") String verificationCode);

	/**
	 * password is sent as newPassword, with no session pair.
	 */
	@FormUrlEncoded
	@POST("user/reset-password")
	o.d_2<HttpResponse> updateCustomerPwd(@Field("phone") String phone, @Field("newPassword") String
			password);

	/**
	 * channel is a primitive int and always sent.
	 */
	@FormUrlEncoded
	@POST("user/check-phone")
	o.d_2<HttpResponse> checkPhone(@Field("phone") String phone, @Field("channel") int channel);

	/**
	 * The path is rooted at the host by its leading slash. platType is sent as plat and authorId
	 * as authorID.
	 */
	@FormUrlEncoded
	@POST("/user/bind-phone")
	o.d_2<HttpResponse> bindPhone(@Field("phone") String phone, @Field("plat") int platType,
	                                   @Field("authorID") String authorId);

	/**
	 * type is sent as plat and nickName as nickname.
	 */
	@FormUrlEncoded
	@POST("user/third-party-auth")
	o.d_2<HttpResponse> thirdPhase(@Field("authorID") String authorId, @Field("nickname") String nickName,
	                                    @Field("avatar") String avatar,
	                                    @Field("plat") int type);

	/**
	 * The reply decodes into BaseStatusBean, and status is a primitive int that is always sent.
	 */
	@FormUrlEncoded
	@POST("user/scan-code-login")
	o.d_2<BaseStatusBean> scanCodeLogin(@Field("token") String token, @Field("uid") String uid,
	                                     @Field("clientId") String clientId, @Field("status") int status);

	@FormUrlEncoded
	@POST("user/logout")
	o.d_2<HttpResponse> quitAccount(@Field("token") String token, @Field("uid") String uid);

	/**
	 * originPwd is sent as password and newPwd as newPassword. The session pair comes last, with
	 * uid before token.
	 */
	@FormUrlEncoded
	@POST("user/update-password")
	o.d_2<HttpResponse> editPwd(@Field("password") String originPwd, @Field("newPassword") String newPwd,
	                                 @Field("phone") String phone, @Field("uid") String uid, @Field
			                                 ("token") String token);

	/**
	 * phone comes first, then token, then uid.
	 */
	@FormUrlEncoded
	@POST("user/update-phone")
	o.d_2<HttpResponse> editPhone(@Field("phone") String phone, @Field("token") String token,
	                                   @Field("uid") String uid);

	/**
	 * uid comes before token here.
	 */
	@FormUrlEncoded
	@POST("user/get-info")
	o.d_2<HttpResponse> accountData(@Field("uid") String uid, @Field("token") String token);

	/**
	 * sex is a primitive int and always sent, while the other profile strings drop out when null.
	 */
	@FormUrlEncoded
	@POST("user/update-info")
	o.d_2<HttpResponse> savaUserInfo(@Field("uid") String uid, @Field("token") String token,
	                                      @Field("nickname") String nickname,
	                                      @Field("avatar") String avatar, @Field("sex") int sex, @Field
			                                      ("birthday") String birthday,
	                                      @Field("idCard") String idCard);

	@FormUrlEncoded
	@POST("user/save-name")
	o.d_2<HttpResponse> editUserName(@Field("token") String token, @Field("uid") String uid, @Field
			("name")
			String name);

	@FormUrlEncoded
	@POST("user/address-list")
	o.d_2<HttpResponse> addressHistory(@Field("uid") String uid, @Field("token") String token);

	/**
	 * username is sent as contact and city as area. token is the last field.
	 */
	@FormUrlEncoded
	@POST("user/address-add")
	o.d_2<HttpResponse> addHistoryAddress(@Field("uid") String uid, @Field("contact") String username, @Field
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
	o.d_2<HttpResponse> editAddress(@Field("uid") String uid, @Field("contact") String username, @Field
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
	o.d_2<HttpResponse> deleteHistoryAddress(@Field("uid") String uid, @Field("addressId") String
			addressId, @Field("token") String token);

	/**
	 * Posts to the same path as favoritesPage but never sends paging fields.
	 */
	@FormUrlEncoded
	@POST("user/favorites")
	o.d_2<HttpResponse> favoritesList(@Field("latitude") String latitude, @Field("longitude") String longitude,
	                                   @Field("token") String token, @Field("uid") String uid);

	/**
	 * With null pageNo and pageSize, this sends exactly what favoritesList sends.
	 */
	@FormUrlEncoded
	@POST("user/favorites")
	o.d_2<HttpResponse> favoritesPage(@Field("latitude") String latitude, @Field("longitude") String longitude,
	                                   @Field("token") String token, @Field("uid") String uid,
	                                   @Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize);

	/**
	 * Arguments run mid, token, uid, and deleteFavorite below uses the same order.
	 */
	@FormUrlEncoded
	@POST("user/favorites-add")
	o.d_2<HttpResponse> addFavorite(@Field("mid") String mid, @Field("token") String token, @Field("uid") String uid);

	@FormUrlEncoded
	@POST("user/favorites-delete")
	o.d_2<HttpResponse> deleteFavorite(@Field("mid") String mid, @Field("token") String token, @Field("uid") String uid);
	@FormUrlEncoded
	@POST("user/get-menu-permissions")
	o.d_2<HttpResponse> menuPermissions(@Field("token") String token, @Field("uid") String uid);

	@FormUrlEncoded
	@POST("user/get-score")
	o.d_2<HttpResponse> myIntegral(@Field("uid") String uid, @Field("token") String token);

	/**
	 * Sends only the wing field, with no session pair.
	 */
	@FormUrlEncoded
	@POST("user/score-rule")
	o.d_2<HttpResponse> integralRule(@Field("wing") String wing);

	/**
	 * Sends only the wing field, as integralRule does.
	 */
	@FormUrlEncoded
	@POST("user/goodwill")
	o.d_2<HttpResponse> integralSharing(@Field("wing") String wing);
	/**
	 * selfId is sent as uid.
	 */
	@FormUrlEncoded
	@POST("user/get-role-list")
	o.d_2<HttpResponse> userRoleList(@Field("token") String token, @Field("uid") String selfId,@Field
			("controlUid") String controlUid);
	/**
	 * roleIds expands to roleIds_ pairs, and an empty list sends none.
	 */
	@FormUrlEncoded
	@POST("user/edit-role")
	o.d_2<HttpResponse> userRoleEdit(@Field("token") String token, @Field("uid") String selfId,@Field
			("controlUid") String controlUid,@Field("roleIds_") List<String> roleIds);
	@FormUrlEncoded
	@POST("user/disable")
	o.d_2<HttpResponse> userDisable(@Field("token") String token, @Field("uid") String uid);

	/**
	 * Only the session pair is sent.
	 */
	@FormUrlEncoded
	@POST("oss-sts")
	o.d_2<HttpResponse> ossString(@Field("token") String token, @Field("uid") String uid);

	/**
	 * The path is rooted at the host by its leading slash, and the request carries no session
	 * pair. Twenty-four positional parameters, nearly all Strings, are sent in declaration order;
	 * each null one is omitted, so a missing device value is absent from the body rather than
	 * empty. wifiAddress is sent as wifiAddr and bootLoader as bootloader.
	 */
	@FormUrlEncoded
	@POST("/udid")
	o.d_2<HttpResponse> devicesInfo(@Field("platType") Integer platType, @Field("androidId") String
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
	o.d_2<HttpResponse> phoneInfo(@Field("model") String model, @Field("version") String
			version,
	                                   @Field("appVersion") String vCode);

	/**
	 * version is sent as versionName, and a null uid is dropped.
	 */
	@FormUrlEncoded
	@POST("app/check-version")
	o.d_2<HttpResponse> checkVersion(@Field("versionName") Integer version, @Field("appType") Integer
			appType, @Field("uid") String uid);

	/**
	 * platType is sent as plat.
	 */
	@FormUrlEncoded
	@POST("app/static")
	o.d_2<HttpResponse> appStatic(@Field("plat") Integer platType, @Field
			("version") String version, @Field("updateAt") String updateAt);

	@POST("app/notice-execute")
	o.d_2<HttpResponse> reportTimePoint(@Body EventExecuteBean bean);
	@FormUrlEncoded
	@POST("app/feedback")
	o.d_2<HttpResponse> feedBackPost(@Field("content") String content, @Field("token") String token,
	                                @Field("uid") String uid);

	/**
	 * clientId is sent as cid, and no token is sent.
	 */
	@FormUrlEncoded
	@POST("app/client-register")
	o.d_2<HttpResponse> BindMessageTool(@Field("uid") String uid, @Field("cid") String clientId);

	@FormUrlEncoded
	@POST("app/customer-service")
	o.d_2<HttpResponse> customerServicePhone(@Field("token") String token,@Field("uid") String uid);

	/**
	 * uid comes before token, and the boxed paging fields drop out when null.
	 */
	@FormUrlEncoded
	@POST("notice/sys-list")
	o.d_2<HttpResponse> messageSystemList(@Field("uid") String uid, @Field("token") String token, @Field
			("pageNo")
			                                           Integer pageNo,
	                                           @Field("pageSize") Integer pageSize);

	@FormUrlEncoded
	@POST("notice/unread")
	o.d_2<HttpResponse> messageSystemNum(@Field("token") String token,@Field("uid") String uid);

	/**
	 * Accepts any Map; the null rules described for saveMachine apply to every entry.
	 */
	@FormUrlEncoded
	@POST("circle/list")
	o.d_2<HttpResponse> serviceCircleList(@FieldMap Map<String, Object> params);

	/**
	 * longitude and latitude are Doubles formatted by toString, so full double precision is sent.
	 * Every boxed field drops out when null.
	 */
	@FormUrlEncoded
	@POST("circle/filter")
	o.d_2<HttpResponse> equipmentFilter(@Field("token") String token, @Field("uid") String uid, @Field
			("pageNo") Integer pageNo,
	                                         @Field("pageSize") Integer pageSize, @Field("type") Integer type,
	                                         @Field("distance") Integer distance,
	                                         @Field("longitude") Double
			                                         longitude,
	                                         @Field("latitude") Double latitude);

	@FormUrlEncoded
	@POST("circle/detail")
	o.d_2<HttpResponse> messageServiceCommentInfo(@Field("token") String token, @Field("uid") String
			uid,
	                                                   @Field
			                                                   ("circleId") String circleId);

	/**
	 * praise is a boxed Integer and is omitted when null.
	 */
	@FormUrlEncoded
	@POST("circle/praise")
	o.d_2<HttpResponse> serviceCircleLaud(@Field("token") String token, @Field("uid") String uid, @Field
			("circleId") String circleId,
	                                           @Field("praise") Integer praise);

	/**
	 * images is a String array expanded into one images_ pair per element. Every other field is a
	 * single String or Integer dropped when null, so a text-only post can pass null for the video
	 * fields.
	 */
	@FormUrlEncoded
	@POST("circle/publish")
	o.d_2<HttpResponse> messageServicePost(@Field("token") String token, @Field("uid") String uid, @Field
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
	o.d_2<HttpResponse> commentServiceMessagePost(@Field("token") String token, @Field("uid") String
			uid,
	                                                   @Field
			                                                   ("circleId") String circleId, @Field("commentId") String
	                                                   commentId, @Field("content") String content,
	                                                   @Field("version") Integer version);

	@FormUrlEncoded
	@POST("circle/reply-comment-del")
	o.d_2<HttpResponse> commentDel(@Field("token") String token, @Field("uid") String uid,
	                                    @Field("commentId") String commentId);

	@FormUrlEncoded
	@POST("circle/del")
	o.d_2<HttpResponse> cirlceDel(@Field("token") String token, @Field("uid") String uid,
	                                          @Field("circleId") String circleId);

	@FormUrlEncoded
	@POST("circle/publish-list")
	o.d_2<HttpResponse> messageListPublish(@Field("token") String token, @Field("uid") String uid,
	                                            @Field("pageNo") Integer pageNo, @Field("pageSize") Integer
			                                            pageSize);

	/**
	 * Posts to the same path as messageInteractiveServiceCommentTree but without paging.
	 */
	@FormUrlEncoded
	@POST("circle/msg-list")
	o.d_2<HttpResponse> messageListUnRead(@Field("token") String token, @Field("uid") String uid);

	@FormUrlEncoded
	@POST("circle/msg-list")
	o.d_2<HttpResponse> messageInteractiveServiceCommentTree(@Field("token") String token, @Field("uid") String
			uid,
	                                                              @Field
			                                                              ("pageNo") Integer pageNo,
	                                                              @Field("pageSize") Integer pageSize);

	@FormUrlEncoded
	@POST("circle/user-machine-list")
	o.d_2<HttpResponse> messageServiceMachineListTree(@Field("token") String token, @Field("uid") String
			uid,
	                                                       @Field
			                                                       ("pageNo") Integer pageNo,
	                                                       @Field("pageSize") Integer pageSize);

	@FormUrlEncoded
	@POST("machine/distribution")
	o.d_2<HttpResponse> equipmentLocation(@Field("token") String token, @Field("uid") String uid, @Field
			("type")
			                                           Integer type);

	/**
	 * Sends the token alone.
	 */
	@FormUrlEncoded
	@POST("machine/achieve")
	o.d_2<HttpResponse> serviceMachineListTree(@Field("token") String token);

	/**
	 * stamp is sent as startAt and stamp1 as endAt, both as Strings.
	 */
	@FormUrlEncoded
	@POST("machine/history-track")
	o.d_2<HttpResponse> serviceMachineHistory(@Field("mid") String mid, @Field
			("token") String
			token, @Field("uid") String uid, @Field("startAt") String stamp, @Field("endAt") String stamp1);

	/**
	 * treeId is sent as secondTypeId, with no session pair.
	 */
	@FormUrlEncoded
	@POST("machine/search-area")
	o.d_2<HttpResponse> subTypeArea(@Field("secondTypeId") String treeId);

	/**
	 * plat is a primitive int and always sent.
	 */
	@FormUrlEncoded
	@POST("machine/share")
	o.d_2<HttpResponse> serviceMachineShare(@Field("plat") int plat, @Field
			("token") String
			token, @Field("uid") String uid);

	/**
	 * Builds the form entirely from the map, so no field is guaranteed unless the caller puts it
	 * in.
	 */
	@FormUrlEncoded
	@POST("machine/detail")
	o.d_2<HttpResponse> machineInfo(@FieldMap Map<String, Object> params);

	@FormUrlEncoded
	@POST("machine/brand")
	o.d_2<HttpResponse> serviceMachineTree(@Field("token") String token, @Field("uid") String uid, @Field
			("secondTypeId") String secondTypeTreeId);

	@FormUrlEncoded
	@POST("machine/type-model")
	o.d_2<HttpResponse> serviceMachineType(@Field("token") String token, @Field("uid") String uid, @Field
			("secondTypeId") String secondTypeId);


	/**
	 * Sends no token, only uid and the always-present paging ints.
	 */
	@FormUrlEncoded
	@POST("machine/user-machine-list")
	o.d_2<HttpResponse> myServiceMachineTree(@Field("uid") String uid, @Field
			("pageNo") int
			                                              pageNo,
	                                              @Field("pageSize") int pageSize);

	@FormUrlEncoded
	@POST("machine/supplier-info")
	o.d_2<HttpResponse> myServiceMachineInfoTree(@Field("uid") String uid);

	/**
	 * id is sent as mid and trim as alias.
	 */
	@FormUrlEncoded
	@POST("machine/alias")
	o.d_2<HttpResponse> changeMyServiceMachineName(@Field("token") String token, @Field("uid") String uid, @Field
			("mid") String id, @Field("alias") String trim);

	/**
	 * Declared as HttpResponse<BaseList<MachineInfo>>, so the converter is given that full type
	 * for the payload rather than a raw HttpResponse.
	 */
	@FormUrlEncoded
	@POST("machine/search-near-list")
	o.d_2<HttpResponse<BaseList<MachineInfo>>> serviceMachineNearList(@FieldMap Map<String, Object> params);

	/**
	 * id is sent as mid. The order is mid, uid, token.
	 */
	@FormUrlEncoded
	@POST("machine/distribution-detail")
	o.d_2<HttpResponse> callCommunicationInfo(@Field("mid") String id, @Field("uid") String uid, @Field
			("token")
			                                               String token);

	/**
	 * treeTypeIds is sent as typeModels_ and subAreaTreeIds as brands_, each element as its own
	 * pair. year, distance and sort are boxed and omitted when null.
	 */
	@FormUrlEncoded
	@POST("machine/search-near-location")
	o.d_2<HttpResponse<BaseList<MachineInfo>>> serviceMachineFilter(@Field("longitude") Double longitude, @Field("latitude") Double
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
	o.d_2<HttpResponse<BaseList<MachineInfo>>> serviceMachineNearLocationTree(@FieldMap HashMap<String, Object>
			                                                                               params);

	/**
	 * The five dimensions travel as Strings, so their formatting is up to the caller.
	 */
	@FormUrlEncoded
	@POST("performance/crane-jib-calculator")
	o.d_2<HttpResponse> craneJibCalculator(@Field("token") String token, @Field("uid") String uid,
	                                        @Field("h1") String h1, @Field("h2") String h2,
	                                        @Field("l1") String l1, @Field("l2") String l2, @Field("l3") String l3);

	/**
	 * orderId is sent as rid, and a null type is dropped.
	 */
	@FormUrlEncoded
	@POST("call/again")
	o.d_2<HttpResponse> callApplyAgain(@Field("uid") String uid, @Field("token") String token, @Field("rid")
			String
			                                        orderId, @Field("type") Integer type);

	@FormUrlEncoded
	@POST("call/bind")
	o.d_2<HttpResponse> callBind(@Field("uid") String uid, @Field("token") String token, @Field("mid") String mid);

	@FormUrlEncoded
	@POST("enquiry/sheet-list")
	o.d_2<HttpResponse> truckInfoList(@Field("uid") String uid, @Field("token") String token,
	                                       @Field("pageNo")
			                                       Integer pageNo, @Field("pageSize") Integer pageSize);

	@FormUrlEncoded
	@POST("enquiry/sheet-detail")
	o.d_2<HttpResponse> truckInfoPost(@Field("uid") String uid, @Field("token") String token, @Field("id")
			String id);

	@FormUrlEncoded
	@POST("enquiry/truck-order-detail")
	o.d_2<HttpResponse> truckOrderPost(@Field("id") String id, @Field("token") String token, @Field
			("uid")
			                                        String uid);

	/**
	 * drivingLicenseImg goes out as driversLicense_ and idCrad as idCard_, with each element sent
	 * separately. name is sent as driverName and phone as driverPhone.
	 */
	@FormUrlEncoded
	@POST("enquiry/truck-order-confirm")
	o.d_2<HttpResponse> truckCommunicationInfo(@Field("id") String id, @Field("driversLicense_") String[]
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
	o.d_2<HttpResponse> truckOrderList(@Field("status") Integer status, @Field("pageNo") Integer pageNo, @Field
			                                        ("pageSize") Integer pageSize, @Field("token") String
			                                        token, @Field("uid") String uid);

	/**
	 * startCity is sent as origin, endCity as destination, startTime as startAt and phoneNumber as
	 * phone. The startArea and targetArea arrays expand to originLoc_ and destinationLoc_ pairs.
	 */
	@FormUrlEncoded
	@POST("enquiry/sheet-add")
	o.d_2<HttpResponse> truckInfoAdd(@Field("uid") String uid, @Field("token") String token, @Field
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
	o.d_2<HttpResponse> truckInfoDetailSend(@Field("uid") String uid, @Field("token") String token,
	                                               @Field("id")
			                                               String id,
	                                               @Field("transport_")
	                                               String[] vehicleCodes);

	@FormUrlEncoded
	@POST("enquiry/sheet-unload")
	o.d_2<HttpResponse> truckInfoDetailCancel(@Field("uid") String uid, @Field("token") String token, @Field
			("id") String id);

	/**
	 * mobile is sent as phone and userName as name.
	 */
	@FormUrlEncoded
	@POST("business/manager-add")
	o.d_2<HttpResponse> myCustomerAdd(@Field("uid") String uid, @Field("token") String token, @Field
			("phone") String mobile,
	                                       @Field("name") String userName);

	/**
	 * The map entries are the whole form; null keys or values are rejected as described for
	 * saveMachine.
	 */
	@FormUrlEncoded
	@POST("business/order-add")
	o.d_2<HttpResponse> customerAdd(@FieldMap HashMap<String, Object> params);

	@FormUrlEncoded
	@POST("business/order-list")
	o.d_2<HttpResponse> myCustomerList(@Field("uid") String uid, @Field("token") String token, @Field
			("pageNo") Integer pageNo,
	                                        @Field("pageSize") Integer pageSize);

	@FormUrlEncoded
	@POST("business/order-detail")
	o.d_2<HttpResponse> customerDetail(@Field("uid") String uid, @Field("token") String token, @Field("id")
			String id);

	@FormUrlEncoded
	@POST("lessee/info")
	o.d_2<HttpResponse> leaseInfo(@Field("uid") String uid, @Field("token") String token);

	/**
	 * imgUrl is sent as businessLicense and optionId as code.
	 */
	@FormUrlEncoded
	@POST("lessee/save")
	o.d_2<HttpResponse> saveLeaseInfo(@Field("uid") String uid, @Field("token") String token, @Field
			("id") String id,
	                                       @Field("name") String name, @Field
			                                       ("businessLicense") String imgUrl, @Field
			                                       ("code") String optionId);

	@FormUrlEncoded
	@POST("lessee/check-code")
	o.d_2<HttpResponse> checkOptionState(@Field("uid") String uid, @Field("token") String token, @Field
			("code")
			                                          String code);

	/**
	 * The path is rooted at the host by its leading slash, and the request is sent without session
	 * fields. plat is sent as platType and version as versionName.
	 */
	@FormUrlEncoded
	@POST("/exchange")
	o.d_2<HttpResponse> keyRelive(@Field("cipher") String cipher,
	                                   @Field("platType") Integer plat,
	                                   @Field("versionName") Integer version);

	/**
	 * mids is a String array sent as mids_ pairs. The reply is declared as
	 * HttpResponse<HttpResponse>.
	 */
	@FormUrlEncoded
	@POST("machine/search-detail")
	o.d_2<HttpResponse<HttpResponse>> machiningDetail(@Field("mids_")String[] mids,
	                                                       @Field("longitude") Double longitude,
	                                                                    @Field("latitude") Double latitude);

	/**
	 * id is sent as mid.
	 */
	@FormUrlEncoded
	@POST("project/machine/rent-type")
	o.d_2<HttpResponse> equip_Setting(@Field("token") String token, @Field("uid") String uid, @Field(
			"mid") String id, @Field("projectId") String projectId);

	/**
	 * The int parameter id is sent as type.
	 */
	@FormUrlEncoded
	@POST("supplier/transfer/asset-status-list")
	o.d_2<HttpResponse> equipCurrentState(@Field("token") String token, @Field("uid") String uid, @Field(
			"type") int
			id);

	@FormUrlEncoded
	@POST("supplier/midway/midway-list")
	o.d_2<HttpResponse> midwayRecordList(@Field("token") String token, @Field("uid") String uid, @Field
			("rideId") String rideId);

	/**
	 * The receive and loading calls send the same bean type as a converter-serialized body and
	 * differ only in path.
	 */
	@POST("supplier/transfer/done-truck-receive")
	o.d_2<HttpResponse> asset_transfers_receive_asset(@Body AssetTransfersDetailBean bean);

	@POST("supplier/transfer/done-truck-loading")
	o.d_2<HttpResponse> asset_transfers_loading(@Body AssetTransfersDetailBean bean);

	/**
	 * Both midway calls serialize a MiddleTransferDetailBean as the body.
	 */
	@POST("supplier/midway/modify-midway")
	o.d_2<HttpResponse> asset_transfers_add(@Body MiddleTransferDetailBean bean);

	@POST("supplier/midway/done-midway")
	o.d_2<HttpResponse> asset_add_done(@Body MiddleTransferDetailBean bean);

	@POST("supplier/invoice/submit")
	o.d_2<HttpResponse> invoiceSubmit(@Body InvoiceSubmitBean bean);

	/**
	 * Reuses EventExecuteBean as the body type, the same class reportTimePoint sends.
	 */
	@POST("supplier/transfer/unit-exist")
	o.d_2<HttpResponse> check_asset_transfers_unit(@Body EventExecuteBean bean);

	@Multipart
	@POST("/filecenter/image/upload")
	o.d_2<UpLoadBean> uploadFile(@Part MultipartBody.Part name);

	/**
	 * A Void response type makes Retrofit discard the reply body and yield null, so the caller
	 * sees only whether the call succeeded.
	 */
	@Multipart
	@POST("log/upload")
	o.d_2<Void> uploadMultiFile(@Part MultipartBody.Part file);

}
