package app.network;

import com.evvivo.audio.data.response.CommonResponse;
import com.evvivo.audio.data.response.FeedbackListResponse;
import com.evvivo.audio.data.response.LoginResponse;
import com.evvivo.audio.data.response.ManualListResponse;
import com.evvivo.audio.data.response.MusicListResponse;
import com.evvivo.audio.data.response.ProductInfoResponse;
import com.evvivo.audio.data.response.ProductListResponse;
import com.evvivo.audio.data.response.QuestionListResponse;
import com.evvivo.audio.data.response.UploadFileResponse;
import com.evvivo.audio.data.response.UserInfoResponse;
import com.evvivo.audio.data.response.VideoListResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The app server's HTTP API. Paths are relative to ApiClient's base URL; requests of a signed-in
 * user carry its token in the "token" header (added by ApiClient). Default methods are answered
 * by ApiClient itself, not by Retrofit.
 */
public interface ApiService {

    // ---- account ----

    @GET("user/info")
    Call<UserInfoResponse> getUserInfo(@Query("uid") String uid);

    /**
     * type 1 = password, 2 = one-time code, 3 = guest. The caller passes the password both encoded
     * and as typed; the typed text is sent only as the one-time code of a type 2 login, never as a
     * password.
     */
    default Call<LoginResponse> login(String type, String areaCode, String account, String encodedPassword,
                                      String typedText, String deviceId) {
        return loginRequest(type, areaCode, account, encodedPassword, "2".equals(type) ? typedText : "", deviceId);
    }

    @FormUrlEncoded
    @POST("user/login")
    Call<LoginResponse> loginRequest(@Field("type") String type, @Field("areaCode") String areaCode,
                                     @Field("account") String account, @Field("password") String encodedPassword,
                                     @Field("code") String code, @Field("deviceId") String deviceId);

    /** type 1 = register, 2 = reset password, 3 = bind email, 4 = login by code. */
    @FormUrlEncoded
    @POST("user/sendCode")
    Call<CommonResponse> sendVerifyCode(@Field("areaCode") String areaCode, @Field("account") String account,
                                        @Field("type") String type, @Field("lang") String lang);

    @FormUrlEncoded
    @POST("user/register")
    Call<CommonResponse> register(@Field("areaCode") String areaCode, @Field("account") String account,
                                  @Field("code") String code, @Field("password") String encodedPassword);

    @FormUrlEncoded
    @POST("user/resetPassword")
    Call<CommonResponse> resetPassword(@Field("areaCode") String areaCode, @Field("account") String account,
                                       @Field("code") String code, @Field("password") String encodedPassword,
                                       @Field("confirmPassword") String encodedConfirmation);

    @FormUrlEncoded
    @POST("user/editPassword")
    Call<CommonResponse> editPassword(@Field("oldPassword") String oldEncodedPassword,
                                      @Field("newPassword") String newEncodedPassword);

    /** type 4 = Google: identity is the sign-in token. */
    @FormUrlEncoded
    @POST("user/thirdPartyLogin")
    Call<LoginResponse> thirdPartyLogin(@Field("type") String type, @Field("identity") String identity,
                                        @Field("email") String email, @Field("nickName") String nickName,
                                        @Field("iconUrl") String iconUrl);

    @Multipart
    @POST("user/uploadPicture")
    Call<UploadFileResponse> uploadPicture(@Part MultipartBody.Part image);

    @FormUrlEncoded
    @POST("user/updateAvatar")
    Call<CommonResponse> updateAvatar(@Field("iconUrl") String iconUrl);

    @FormUrlEncoded
    @POST("user/updateNickName")
    Call<CommonResponse> updateNickName(@Field("nickName") String nickName);

    @FormUrlEncoded
    @POST("user/bindEmail")
    Call<CommonResponse> bindEmail(@Field("areaCode") String areaCode, @Field("email") String email,
                                   @Field("code") String code);

    @POST("user/logout")
    Call<CommonResponse> logout();

    @POST("user/delete")
    Call<CommonResponse> deleteAccount();

    // ---- content ----

    @GET("faq/list")
    Call<QuestionListResponse> getQuestionList(@Query("page") String page, @Query("size") String size);

    @GET("video/list")
    Call<VideoListResponse> getVideoList(@Query("page") String page, @Query("size") String size);

    @GET("product/list")
    Call<ProductListResponse> productList();

    /** Starts the product-description list request; the reply goes to the callback. */
    default void getProductDescList(Callback<ProductListResponse> callback) {
        productList().enqueue(callback);
    }

    /** The product with this pid: pictures, firmware version, guide page. */
    @GET("product/info")
    Call<ProductInfoResponse> getProductInfo(@Query("pid") String pid);

    /** Every product's manual page. */
    @GET("manual/list")
    Call<ManualListResponse> getManualList();

    /** The latest firmware of the product with this device code. */
    @GET("firmware/info")
    Call<ProductInfoResponse> getFirmwareInfo(@Query("code") String code);

    @Streaming
    @GET
    Call<ResponseBody> downloadFirmware(@Url String url);

    /** A device page: code is a device code plus 10000, which names that device's camera guide. */
    @GET("device/info")
    Call<ProductInfoResponse> fetchDeviceInfo(@Query("code") String code);

    @GET("music/list")
    Call<MusicListResponse> getWhiteNoiseList();

    // ---- feedback ----

    /** imageList: the uploaded picture URLs joined by ";". */
    @FormUrlEncoded
    @POST("feedback/submit")
    Call<CommonResponse> submitFeedback(@Field("imageList") String imageList, @Field("type") String type,
                                        @Field("pid") String pid, @Field("content") String content,
                                        @Field("contact") String contact);

    @GET("feedback/list")
    Call<FeedbackListResponse> getFeedbackList();

    // ---- signed app calls ----

    /** path is "home/index/a" (app check) or "home/index/b" (launch); params from ApiClient.signParams. */
    @FormUrlEncoded
    @POST
    Call<CommonResponse> signedRequest(@Url String path, @FieldMap Map<String, String> params);
}
