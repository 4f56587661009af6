/*
 * Declares the client's HTTP endpoints for a Retrofit proxy. Each method maps to one path relative
 * to the base URL the Retrofit instance is built with. It returns a Call that does nothing until
 * the caller runs it with execute or enqueue. Apart from getCity, a bodiless GET, every endpoint
 * is a POST whose single argument the instance's converter writes as the request body, and the
 * reply is read into the matching Response type. Several endpoints share request classes rather
 * than having their own.
 */
package in.co.telmebex.mycity.services;

import in.co.telmebex.mycity.services.request.RequestBookNow;
import in.co.telmebex.mycity.services.request.RequestCityDetails;
import in.co.telmebex.mycity.services.request.RequestCustomerProfile;
import in.co.telmebex.mycity.services.request.RequestCustomerRegister;
import in.co.telmebex.mycity.services.request.RequestMainCategory;
import in.co.telmebex.mycity.services.request.RequestMovieDetails;
import in.co.telmebex.mycity.services.request.RequestNearByLocation;
import in.co.telmebex.mycity.services.request.RequestRegister;
import in.co.telmebex.mycity.services.request.RequestShopList;
import in.co.telmebex.mycity.services.request.RequestSpecialOffer;
import in.co.telmebex.mycity.services.request.RequestSpecialOfferProductDetails;
import in.co.telmebex.mycity.services.request.RequestSubCategory;
import in.co.telmebex.mycity.services.request.RequestUpdateUserInfo;
import in.co.telmebex.mycity.services.request.RequestUserInfo;
import in.co.telmebex.mycity.services.response.ResponseBookNow;
import in.co.telmebex.mycity.services.response.ResponseCity;
import in.co.telmebex.mycity.services.response.ResponseClientLogos;
import in.co.telmebex.mycity.services.response.ResponseCustomerProfile;
import in.co.telmebex.mycity.services.response.ResponseCustomerRegister;
import in.co.telmebex.mycity.services.response.ResponseMainCategory;
import in.co.telmebex.mycity.services.response.ResponseMovieDetails;
import in.co.telmebex.mycity.services.response.ResponseMoviesList;
import in.co.telmebex.mycity.services.response.ResponseMyCityDetails;
import in.co.telmebex.mycity.services.response.ResponseNearByLocation;
import in.co.telmebex.mycity.services.response.ResponseRegister;
import in.co.telmebex.mycity.services.response.ResponseSearch;
import in.co.telmebex.mycity.services.response.ResponseShopList;
import in.co.telmebex.mycity.services.response.ResponseSingleProductDetails;
import in.co.telmebex.mycity.services.response.ResponseSpecialOffer;
import in.co.telmebex.mycity.services.response.ResponseSpecialOfferProductList;
import in.co.telmebex.mycity.services.response.ResponseSubCategory;
import in.co.telmebex.mycity.services.response.ResponseUpdateUserInfo;
import in.co.telmebex.mycity.services.response.ResponseUserInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * A Call from any method here runs once; calling execute or enqueue on it a second time throws, so
 * repeat a request with clone or a fresh method call.
 */
public interface ApiInterface {

    /**
     * Sends no body, which is why it is the one method without a parameter.
     */
    @GET("cities")
    Call<ResponseCity> getCity();

    @POST("registration")
    Call<ResponseRegister> register(@Body RequestRegister body);

    @POST("main_category")
    Call<ResponseMainCategory> mainCategory(@Body RequestMainCategory body);

    @POST("sub_category")
    Call<ResponseSubCategory> subCategory(@Body RequestSubCategory body);

    @POST("customer_product_plan_details")
    Call<ResponseCustomerProfile> customerProfile(@Body RequestCustomerProfile body);

    @POST("Store_listing")
    Call<ResponseShopList> getStoreList(@Body RequestShopList body);

    @POST("my_city_details")
    Call<ResponseMyCityDetails> getCityDetails(@Body RequestCityDetails body);

    /**
     * Takes the same RequestCityDetails as getCityDetails, so one filled request object can be
     * passed to both calls.
     */
    @POST("clientLogos")
    Call<ResponseClientLogos> getClientLogos(@Body RequestCityDetails body);

    @POST("special_offers")
    Call<ResponseSpecialOffer> specialOffers(@Body RequestSpecialOffer body);

    /**
     * Reuses RequestSubCategory, the body type of subCategory, while replying with a special-offer
     * product list.
     */
    @POST("offer_product_listing")
    Call<ResponseSpecialOfferProductList> specialOffersProductList(@Body RequestSubCategory body);

    @POST("update_user_info")
    Call<ResponseUpdateUserInfo> updateUserData(@Body RequestUpdateUserInfo body);

    @POST("user_info")
    Call<ResponseUserInfo> getUserData(@Body RequestUserInfo body);

    @POST("single_product_details")
    Call<ResponseSingleProductDetails> getSingleProductDetails(@Body RequestSpecialOfferProductDetails body);

    @POST("place_order")
    Call<ResponseBookNow> bookNow(@Body RequestBookNow body);

    /**
     * Posts a RequestSpecialOffer, the same cityId and catId body shape that specialOffers sends.
     */
    @POST("movie_listing")
    Call<ResponseMoviesList> moviesList(@Body RequestSpecialOffer body);

    @POST("selected_movie_details")
    Call<ResponseMovieDetails> getMovieDetails(@Body RequestMovieDetails body);

    @POST("nearbylocation")
    Call<ResponseNearByLocation> getNearbyLocation(@Body RequestNearByLocation body);

    /**
     * RequestSearch lives in this package rather than in request, which is why it needs no import;
     * its cityId, searchkey and filter form the body.
     */
    @POST("search")
    Call<ResponseSearch> search(@Body RequestSearch body);

    @POST("customer_register")
    Call<ResponseCustomerRegister> custRegister(@Body RequestCustomerRegister body);
}
