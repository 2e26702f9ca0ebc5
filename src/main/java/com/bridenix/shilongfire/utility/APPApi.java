/*
 * Declares the Retrofit service that ApiClient turns into a working implementation, with each
 * method mapped to one POST path relative to AppConstent.baseUrl. Every method except
 * editfundpayment takes a Gson JsonObject that the Gson converter writes as the JSON request body,
 * so the fields each request needs are set by whoever builds that object, not by this type. Every
 * method returns an unstarted Call<JsonObject>: nothing is sent until the caller runs execute or
 * enqueue. The response body arrives as an untyped JsonObject that callers read by key.
 */
package com.bridenix.shilongfire.utility;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface APPApi {
    /**
     * The path has no leading slash, so it is appended to the base URL's path instead of replacing
     * it, and the same holds for every path below.
     */
    @POST("api-user-login")
    Call<JsonObject> login(@Body JsonObject object);

    /**
     * Takes the same JsonObject type as login and differs from it only in path, so the server
     * alone decides which credential fields each one expects.
     */
    @POST("api-user-login-username")
    Call<JsonObject> loginByUsername(@Body JsonObject object);

    @POST("api-check-mobile")
    Call<JsonObject> checkMobile(@Body JsonObject object);

    @POST("api-user-registration-check")
    Call<JsonObject> signUpCheck(@Body JsonObject object);

    @POST("api-user-registration")
    Call<JsonObject> signUp(@Body JsonObject object);

    @POST("api-resend-otp")
    Call<JsonObject> resendOtp(@Body JsonObject object);

    @POST("api-login-otp-sent")
    Call<JsonObject> sendOtp(@Body JsonObject object);

    @POST("api-otp-sent")
    Call<JsonObject> sendOtpNewNumber(@Body JsonObject object);

    @POST("api-forget-check-mobile")
    Call<JsonObject> getOtp(@Body JsonObject object);

    @POST("api-forgot-password")
    Call<JsonObject> changePassword(@Body JsonObject object);

    /**
     * Paths named api-get-* are also POST, so whatever the server needs travels in the JSON body
     * rather than in a query string.
     */
    @POST("api-get-dashboard-data")
    Call<JsonObject> apigetdashboarddata(@Body JsonObject object);

    @POST("api-get-notice")
    Call<JsonObject> apigetnotice(@Body JsonObject object);

    @POST("api-get-current-date")
    Call<JsonObject> apigetcurrentdate(@Body JsonObject object);

    @POST("api-get-profile")
    Call<JsonObject> apigetprofile(@Body JsonObject object);

    @POST("api-game-rates")
    Call<JsonObject> apigamerates(@Body JsonObject object);

    @POST("api-check-game-status")
    Call<JsonObject> apicheckgamestatus(@Body JsonObject object);

    /**
     * A Call is single-use, so to retry a bid, clone the Call or call this method again instead of
     * executing the same Call twice.
     */
    @POST("api-submit-bid")
    Call<JsonObject> apisubmitbid(@Body JsonObject jsonObject);

    @POST("api-user-withdraw-fund-request")
    Call<JsonObject> apiuserwithdrawfundrequest(@Body JsonObject object);

    @POST("api-wining-history-data")
    Call<JsonObject> apiwininghistorydata(@Body JsonObject object);

    @POST("api-bid-history-data")
    Call<JsonObject> apibidhistorydata(@Body JsonObject object);

    @POST("api-get-statement")
    Call<JsonObject> apigetstatement(@Body JsonObject object);

    @POST("api-how-to-play1")
    Call<JsonObject> apihowtoplay1(@Body JsonObject object);

    @POST("api-how-to-play")
    Call<JsonObject> apihowtoplay(@Body JsonObject object);

    @POST("api-get-slider-images")
    Call<JsonObject> apigetsliderimages(@Body JsonObject jsonObject);


    @POST("api-profile-update")
    Call<JsonObject> apiprofileupdate(@Body JsonObject object);

    @POST("api-change-password")
    Call<JsonObject> apichangepassword(@Body JsonObject object);

    @POST("api-get-notification")
    Call<JsonObject> apigetnotification(@Body JsonObject object);

    /**
     * This check and apiusertransferwalletbalance are separate calls with nothing here linking
     * them, so any check-then-transfer order is up to the caller.
     */
    @POST("api-check-user-for-transfer-amt")
    Call<JsonObject> apicheckuserfortransferamt(@Body JsonObject object);

    @POST("api-user-transfer-wallet-balance")
    Call<JsonObject> apiusertransferwalletbalance(@Body JsonObject object);

    @POST("api-user-wallet-balance")
    Call<JsonObject> apiuserwalletbalance(@Body JsonObject object);

    @POST("api-wallet-transaction-history")
    Call<JsonObject> apiwallettransactionhistory(@Body JsonObject object);

    @POST("api-user-payment-method-list")
    Call<JsonObject> apiuserpaymentmethodlist(@Body JsonObject object);

    @POST("api-get-user-payment-details")
    Call<JsonObject> apigetuserpaymentdetails(@Body JsonObject object);

    @POST("api-user-withdraw-transaction-history")
    Call<JsonObject> apiuserwithdrawtransactionhistory(@Body JsonObject object);

    @POST("api-get-contact-details")
    Call<JsonObject> apigetcontactdetails(@Body JsonObject object);

    @POST("api-submit-contact-us")
    Call<JsonObject> apisubmitcontactus(@Body JsonObject object);

    @POST("api-fund-request-add")
    Call<JsonObject> apifundrequestadd(@Body JsonObject object);

    @Multipart
    @POST("api-fund-payment-slip-upload")
    Call<JsonObject> editfundpayment(@Part MultipartBody.Part file, @Part("app_key") RequestBody app_key,
                                     @Part("fund_request_id") RequestBody fund_request_id);

    @POST("api-last-fund-request-detail")
    Call<JsonObject> apilastfundrequestdetail(@Body JsonObject object);

    @POST("api-get-user-enquiry")
    Call<JsonObject> apigetenquirylist(@Body JsonObject object);


    @POST("api-add-user-bank-details")
    Call<JsonObject> apiadduserbankdetails(@Body JsonObject object);

    @POST("api-add-user-upi-details")
    Call<JsonObject> apiadduserupidetails(@Body JsonObject object);


    @POST("api-add-money-via-upi")
    Call<JsonObject> apiaddmoneyviaupi(@Body JsonObject object);

    @POST("api-admin-bank-details")
    Call<JsonObject> apiadminbankdetails(@Body JsonObject object);

    /**
     * Starline and galidisswar each get status, rates, game, bid-submission, bid-history and
     * winning-history paths below, and jackpot gets all of these except rates.
     */
    @POST("api-check-jackpot-game-status")
    Call<JsonObject> apicheckjackpotgamestatus(@Body JsonObject jsonObject);

    /**
     * Posts to the same path as apicheckjackpotgamestatus, so the two methods send identical
     * requests.
     */
    @POST("api-check-jackpot-game-status")
    Call<JsonObject> apicheckjacpodgamestatus(@Body JsonObject jsonObject);


    @POST("api-check-starline-game-status")
    Call<JsonObject> apicheckstarlinegamestatus(@Body JsonObject jsonObject);

    @POST("api-check-galidisswar-game-status")
    Call<JsonObject> apicheckgalidisswargamestatus(@Body JsonObject jsonObject);

    @POST("api-market-game-result")
    Call<JsonObject> apiGetMarketGameResult(@Body JsonObject jsonObject);

    @POST("api-starline-game-rates")
    Call<JsonObject> apistarlinegamerates(@Body JsonObject jsonObject);

    @POST("api-starline-submit-bid")
    Call<JsonObject> apistarlinesubmitbid(@Body JsonObject jsonObject);

    @POST("api-starline-game")
    Call<JsonObject> apistarlinegame(@Body JsonObject jsonObject);


    @POST("api-starline-bid-history-data")
    Call<JsonObject> apistarlinebidhistorydata(@Body JsonObject jsonObject);

    @POST("api-starline-wining-history-data")
    Call<JsonObject> apistarlinewininghistorydata(@Body JsonObject jsonObject);

    @POST("api-roulette-wining-history-data")
    Call<JsonObject> apiroulettewininghistorydata(@Body JsonObject jsonObject);

    @POST("api-galidisswar-bid-history-data")
    Call<JsonObject> apidissawarbidhistorydata(@Body JsonObject jsonObject);

    @POST("api-galidisswar-game-rates")
    Call<JsonObject> apigalidisswargamerates(@Body JsonObject jsonObject);

    @POST("api-galidisswar-wining-history-data")
    Call<JsonObject> apigalidissawarwinhistorydata(@Body JsonObject jsonObject);

    @POST("api-galidisswar-game")
    Call<JsonObject> apigalidisswargame(@Body JsonObject jsonObject);

    @POST("api-galidisswar-submit-bid")
    Call<JsonObject> apigalidisswarsubmitbid(@Body JsonObject jsonObject);

    @POST("api-jackpot-bid-history-data")
    Call<JsonObject> apijackpotbidhistorydata(@Body JsonObject jsonObject);




    @POST("api-jackpot-wining-history-data")
    Call<JsonObject> apijackpotwininghistorydata(@Body JsonObject jsonObject);

    @POST("api-jackpot-game")
    Call<JsonObject> apijackpotgame(@Body JsonObject jsonObject);

    @POST("api-jackpot-submit-bid")
    Call<JsonObject> apijackpotsubmitbid(@Body JsonObject jsonObject);
}
