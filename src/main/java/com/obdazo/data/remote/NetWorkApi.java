/*
 * Hands out lazily created Retrofit service proxies. All but one are built on OkHttp clients made
 * from one shared, statically configured builder with 60-second timeouts, a form Content-Type
 * header and a logging network interceptor. Most services take their base URL from the
 * spCompanyUrl entry in the userInfo preferences, read when the proxy is first built; the invoice
 * and main services also compare it on every call and rebuild when it has changed. Login and
 * password use Constants.PORTAL_URL, and downloads use Constants.FILE_URL with a plain default
 * client. Each proxy is kept in a static field and reused afterwards.
 */
package com.obdazo.data.remote;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obdazo.data.local.Constants;
import com.obdazo.data.remote.charge.ChargeService;
import com.obdazo.data.remote.claim.ClaimService;
import com.obdazo.data.remote.contract.ContractService;
import com.obdazo.data.remote.coordinate.CoordinateService;
import com.obdazo.data.remote.data.CustomerDataInquireService;
import com.obdazo.data.remote.download.DownloadService;
import com.obdazo.data.remote.install.InstallService;
import com.obdazo.data.remote.invoice.InvoiceService;
import com.obdazo.data.remote.login.LoginService;
import com.obdazo.data.remote.main.MainService;
import com.obdazo.data.remote.map.MapService;
import com.obdazo.data.remote.outing.OutingBusinessService;
import com.obdazo.data.remote.photo.PhotoService;
import com.obdazo.data.remote.pwd.PasswordService;
import com.obdazo.data.remote.report.ReportService;
import com.obdazo.data.remote.sign.SignService;
import com.obdazo.data.remote.test.OneKeyTestService;
import com.obdazo.utils.MLogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NetWorkApi {

    /**
     * Value in seconds, applied to the connect, write and read timeouts of every client built from
     * the shared builder.
     */
    private static final int DEFAULT_TIMEOUT = 60;

    /**
     * Shared mutable builder: each getter calls build() on it, so every service gets its own
     * OkHttpClient carrying this configuration. Anything added to the builder later would reach
     * only clients built after that point.
     */
    private static OkHttpClient.Builder builder = new OkHttpClient.Builder();
    static {
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT , TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // As a network interceptor it runs after the application interceptor below and after
        // OkHttp adds its own headers, so the request it logs already carries the forced
        // Content-Type. It also sees the raw response before transparent decompression.
        builder.addNetworkInterceptor(new LogInterceptor());
        // Application interceptor that stamps every request with a form-encoded UTF-8
        // Content-Type; addHeader appends, so it does not remove a Content-Type the request
        // already has.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(chain.request().newBuilder().addHeader(
                        "Content-Type", "application/x-www-form-urlencoded;charset=UTF-8").build());
            }
        });
    }

    /**
     * These factories are created once and reused by every Retrofit instance built below.
     */
    private static Converter.Factory gsonConverterFactory = GsonConverterFactory.create();
    private static Converter.Factory scalarsConverterFactory = ScalarsConverterFactory.create();
    private static CallAdapter.Factory rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();
    /**
     * Preference store named userInfo. Its spCompanyUrl entry supplies the base URL for most
     * services, so that entry must be written before those services are first requested.
     */
    private static final SPUtils mUserInfoSP = SPUtils.getInstance("userInfo");

    private static MainService mainService;

    /**
     * The company URL that mainService was built with; getMainService compares it on each call to
     * decide whether to rebuild.
     */
    private static String sMainUrl;

    private static InvoiceService sInvoiceService;

    /**
     * The company URL that sInvoiceService was built with; getInvoiceService compares it on each
     * call to decide whether to rebuild.
     */
    private static String sInvoiceUrl;

    private static ChargeService sChargeService;

    private static SignService sSignService;

    private static ContractService sContractService;

    private static CustomerDataInquireService sCustomerDataInquireService;

    private static ReportService sReportService;

    private static OneKeyTestService sOneKeyTestService;

    private static MapService sMapService;

    private static OutingBusinessService sOutingBusinessService;

    private static CoordinateService sCoordinateService;

    private static LoginService sLoginService;

    private static PasswordService sPasswordService;

    private static ClaimService sClaimService;

    private static InstallService sInstallService;

    private static PhotoService photoService;

    private static DownloadService sDownloadService;


    public static InvoiceService getInvoiceService() {
        String companyUrl = mUserInfoSP.getString("spCompanyUrl");
        // Re-reads spCompanyUrl on every call and rebuilds when it differs from sInvoiceUrl, so
        // switching company takes effect at once. For example, if the stored URL changes from A to
        // B, the next call builds a proxy on B plus "/" and records B.
        if (sInvoiceService == null || !companyUrl.equals(sInvoiceUrl)) {
            sInvoiceUrl = companyUrl;
            // Retrofit requires a base URL that ends in a slash, which is why "/" is appended to
            // the stored company URL.
            sInvoiceService = new Retrofit.Builder()
                    .client(builder.build())
                    .baseUrl(companyUrl + "/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(InvoiceService.class);
        }

        return sInvoiceService;
    }

    public static ChargeService getChargeService() {
        // Built once from the URL stored at the first call; later changes to spCompanyUrl never
        // reach this proxy. Every other getter below except getMainService likewise builds once
        // and never rebuilds.
        if (sChargeService == null) {
            String companyUrl = mUserInfoSP.getString("spCompanyUrl");
            sChargeService = new Retrofit.Builder()
                    .client(builder.build())
                    .baseUrl(companyUrl + "/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(ChargeService.class);
        }

        return sChargeService;
    }

    public static DownloadService getDownloadService(){
        if(sDownloadService==null){
            // A plain client with OkHttp defaults, so the shared 60-second timeouts, the forced
            // Content-Type and LogInterceptor do not apply. As a result, downloaded bodies are
            // never read into a string for logging.
            OkHttpClient okHttpClient = new OkHttpClient
                    .Builder()
                    .build();
            // The base URL is fixed at Constants.FILE_URL plus "/contract/" and ignores
            // spCompanyUrl, so relative paths in DownloadService resolve under /contract/.
            sDownloadService=new Retrofit
                    .Builder()
                    .baseUrl(Constants.FILE_URL + "/contract/")
                    .client(okHttpClient)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(DownloadService.class);

        }
        return sDownloadService;
    }

    public static ContractService getContractService() {
        if (sContractService == null) {
            String companyUrl = mUserInfoSP.getString("spCompanyUrl");
            sContractService = new Retrofit.Builder()
                    .client(builder.build())
                    .baseUrl(companyUrl + "/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(ContractService.class);
        }

        return sContractService;
    }

    public static CustomerDataInquireService getCustomerDataInquireService() {
        if (sCustomerDataInquireService == null) {
            String companyUrl = mUserInfoSP.getString("spCompanyUrl");
            sCustomerDataInquireService = new Retrofit.Builder()
                    .client(builder.build())
                    .baseUrl(companyUrl + "/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(CustomerDataInquireService.class);
        }

        return sCustomerDataInquireService;
    }

    public static ReportService getReportService() {
        if (sReportService == null) {
            String companyUrl = mUserInfoSP.getString("spCompanyUrl");
            sReportService = new Retrofit.Builder()
                    .client(builder.build())
                    .baseUrl(companyUrl + "/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(ReportService.class);
        }

        return sReportService;
    }

    public static OneKeyTestService getOneKeyTestService() {
        if (sOneKeyTestService == null) {
            String companyUrl = mUserInfoSP.getString("spCompanyUrl");
            sOneKeyTestService = new Retrofit.Builder()
                    .client(builder.build())
                    .baseUrl(companyUrl + "/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(OneKeyTestService.class);
        }

        return sOneKeyTestService;
    }

    public static MapService getMapService() {
        if (sMapService == null) {
            String companyUrl = mUserInfoSP.getString("spCompanyUrl");
            sMapService = new Retrofit.Builder()
                    .client(builder.build())
                    .baseUrl(companyUrl + "/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(MapService.class);
        }

        return sMapService;
    }

    public static OutingBusinessService getOutingBusinessService() {
        if (sOutingBusinessService == null) {
            String companyUrl = mUserInfoSP.getString("spCompanyUrl");
            // The scalars factory is added after Gson, and Retrofit asks converter factories in
            // the order they were added, so Gson gets the first chance at every request and
            // response type.
            sOutingBusinessService = new Retrofit.Builder()
                    .client(builder.build())
                    .baseUrl(companyUrl + "/")
                    .addConverterFactory(gsonConverterFactory)
                    .addConverterFactory(scalarsConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(OutingBusinessService.class);
        }

        return sOutingBusinessService;
    }

    public static CoordinateService getCoordinateService() {
        if (sCoordinateService == null) {
            String companyUrl = mUserInfoSP.getString("spCompanyUrl");
            sCoordinateService = new Retrofit.Builder()
                    .client(builder.build())
                    .baseUrl(companyUrl + "/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(CoordinateService.class);
        }

        return sCoordinateService;
    }


    public static SignService getSignService() {
        if (sSignService == null) {
            String companyUrl = mUserInfoSP.getString("spCompanyUrl");
            sSignService = new Retrofit.Builder()
                    .client(builder.build())
                    .baseUrl(companyUrl + "/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(SignService.class);
        }

        return sSignService;
    }

    public static PasswordService getPasswordService() {
        if (sPasswordService == null) {
            // Uses the fixed portal URL rather than spCompanyUrl, so this proxy does not depend on
            // a company URL having been stored.
            sPasswordService = new Retrofit.Builder()
                    .client(builder.build())
                    .baseUrl(Constants.PORTAL_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(PasswordService.class);
        }

        return sPasswordService;
    }

    public static LoginService getLoginService() {
        if (sLoginService == null) {
            // Like the password service, this uses the portal URL and can be built before any
            // company URL exists.
            sLoginService = new Retrofit.Builder()
                    .client(builder.build())
                    .baseUrl(Constants.PORTAL_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(LoginService.class);
        }

        return sLoginService;
    }

    public static ClaimService getClaimService() {
        if (sClaimService == null) {
            String companyUrl = mUserInfoSP.getString("spCompanyUrl");
            sClaimService = new Retrofit.Builder()
                    .client(builder.build())
                    .baseUrl(companyUrl + "/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(ClaimService.class);
        }

        return sClaimService;
    }

    public static InstallService getInstallService() {
        if (sInstallService == null) {
            String companyUrl = mUserInfoSP.getString("spCompanyUrl");
            // Same converter order as the outing service: Gson first, then scalars.
            sInstallService = new Retrofit.Builder()
                    .client(builder.build())
                    .baseUrl(companyUrl + "/")
                    .addConverterFactory(gsonConverterFactory)
                    .addConverterFactory(scalarsConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(InstallService.class);
        }

        return sInstallService;
    }

    /**
     * 主service
     *
     * @return
     */
    public static MainService getMainService() {
        String companyUrl = mUserInfoSP.getString("spCompanyUrl");
        // Re-reads spCompanyUrl on each call and rebuilds when it differs from sMainUrl. Each
        // rebuild creates both a new Retrofit instance and a fresh OkHttpClient from the shared
        // builder.
        if (mainService == null || !companyUrl.equals(sMainUrl)) {
            sMainUrl = companyUrl;
            mainService = new Retrofit.Builder()
                    .client(builder.build())
                    .baseUrl(companyUrl + "/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(MainService.class);
        }

        return mainService;
    }

    public static PhotoService getPhotoService() {
        if (photoService == null) {
            String companyUrl = mUserInfoSP.getString("spCompanyUrl");
            photoService = new Retrofit.Builder()
                    .client(builder.build())
                    .baseUrl(companyUrl + "/")
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(PhotoService.class);
        }

        return photoService;
    }

    /**
     * 打印请求信息
     */
    private static class LogInterceptor implements Interceptor {

        /**
         * Times the exchange and logs the request, the masked form field names and the response
         * text. It then returns a response whose body the caller can still read.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {

            Request request = chain.request();
            long requestTime = System.currentTimeMillis();
            Response response = chain.proceed(chain.request());
            long responseTime = System.currentTimeMillis();
            // The elapsed time covers only chain.proceed, which sends the request and receives the
            // headers; the body read below is not included.
            long time = responseTime - requestTime;

            MediaType contentType = response.body().contentType();
            // A Content-Encoding header means the body is still compressed at this stage. In that
            // case the body is neither read nor logged: responseString stays empty and the
            // original response is returned untouched.
            boolean encoded = response.header("Content-Encoding") != null;
            // string() consumes the one-shot body and holds all of it in memory, which is why the
            // response is rebuilt from responseString at the end.
            String responseString = encoded ? "" : response.body().string();

            MLogUtils.e("com.obdazo.gxpt", "\n");
            MLogUtils.e("com.obdazo.gxpt", "--------Start--------");
            MLogUtils.e("com.obdazo.gxpt", "| " + request.toString());

            String method = request.method();
            // Parameters are described only for POST requests whose body is a FormBody; other
            // methods and body types log none.
            if ("POST".equals(method)) {
                StringBuilder postParams = new StringBuilder();
                if (request.body() instanceof FormBody) {
                    FormBody formBody = (FormBody) request.body();
                    // Logs each encoded field name with its value masked. For example, fields a
                    // and b produce a=***,b=***, before the trailing comma is trimmed.
                    for (int i = 0; i < formBody.size(); i++) {
                        postParams.append(formBody.encodedName(i) + "=***,");
                    }
                    // Drops the trailing comma; with zero fields the builder stays empty and the
                    // log shows {}.
                    if (!StringUtils.isEmpty(postParams)) {
                        postParams.delete(postParams.length() - 1, postParams.length());
                    }
                    MLogUtils.e("com.obdazo.gxpt", "| RequestParams:{" + postParams.toString() + "}");
                }

            }
            MLogUtils.e("com.obdazo.gxpt", "| Response:" + responseString);
            MLogUtils.e("com.obdazo.gxpt", "--------End:" + time + "ms--------");

            if (encoded) {
                return response;
            }
            // Re-wraps the text already read with the original media type so downstream converters
            // can still parse it. ResponseBody.create encodes the string with that type's charset,
            // or UTF-8 when none is given.
            return response.newBuilder()
                    .body(ResponseBody.create(contentType, responseString))
                    .build();
        }
    }

}
