package api;

import android.os.Handler;
import android.os.Looper;
import app.models.User;
import app.models.ValueResponse;
import app.responses.CategoriesResponse;
import app.responses.CommentsResponse;
import app.responses.PostDetailsResponse;
import app.responses.PostsResponse;
import app.responses.SettingsResponse;
import app.responses.UserResponse;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The news backend (Retrofit + Gson). The base URL is the "base_url" of the private preferences
 * "setting" (AppPreferences(ctx, 1).getBaseUrl()); create() adds the trailing "/" Retrofit needs.
 * Reads are GET with query parameters, writes are POST with form fields. Paths, relative to the
 * base URL:
 * <pre>
 * GET  api/app/verify            application_id, server_key      -> SettingsResponse
 * GET  api/users/get             user_id                         -> UserResponse
 * POST api/users/login           email, password                 -> UserResponse
 * POST api/users/register        name, email, password           -> ValueResponse
 * POST api/users/forgot          email                           -> ValueResponse
 * POST api/users/update          user_id, name, email, password  -> User
 * POST api/users/update_with_image  user_id, name, email, password, old_image, image (Base64 JPEG) -> User
 * POST api/users/password        user_id, password               -> User
 * GET  api/categories                                            -> CategoriesResponse
 * GET  api/categories/posts      cid, page, count                -> PostsResponse
 * GET  api/posts/recent          page, count                     -> PostsResponse
 * GET  api/posts/videos          page, count                     -> PostsResponse
 * GET  api/posts/search          q, page, count                  -> PostsResponse
 * GET  api/posts/detail          nid                             -> PostDetailsResponse
 * POST api/posts/view            nid                             -> ValueResponse
 * GET  api/comments              nid                             -> CommentsResponse
 * POST api/comments/add          nid, user_id, content, date_time -> ValueResponse
 * POST api/comments/update       comment_id, date_time, content  -> ValueResponse
 * POST api/comments/delete       comment_id                      -> ValueResponse
 * POST api/report                type, post_id, comment_id, user_id, reported_user_id, reported_name, content, reason -> ValueResponse
 * POST api/feedback              user_id, nid, content           -> ValueResponse
 * </pre>
 * Files (images, avatars, category images, uploaded videos) are read from base URL + "/upload/...".
 */
public interface NewsApi {

    static NewsApi create(String baseUrl) {
        String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(NewsApi.class);
    }

    @GET("api/app/verify")
    Call<SettingsResponse> verifyApplication(@Query("application_id") String applicationId, @Query("server_key") String serverKey);

    @GET("api/users/get")
    Call<UserResponse> getUser(@Query("user_id") String userId);

    @FormUrlEncoded
    @POST("api/users/login")
    Call<UserResponse> login(@Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/users/register")
    Call<ValueResponse> register(@Field("name") String name, @Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/users/forgot")
    Call<ValueResponse> forgotPassword(@Field("email") String email);

    @FormUrlEncoded
    @POST("api/users/update")
    Call<User> updateUser(@Field("user_id") String userId, @Field("name") String name, @Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/users/update_with_image")
    Call<User> updateUserWithImage(@Field("user_id") String userId, @Field("name") String name, @Field("email") String email,
                                   @Field("password") String password, @Field("old_image") String oldImage, @Field("image") String image);

    @FormUrlEncoded
    @POST("api/users/password")
    Call<User> updatePassword(@Field("user_id") String userId, @Field("password") String password);

    @GET("api/categories")
    Call<CategoriesResponse> getCategories();

    @GET("api/categories/posts")
    Call<PostsResponse> getCategoryPosts(@Query("cid") long categoryId, @Query("page") long page, @Query("count") int count);

    @GET("api/posts/recent")
    Call<PostsResponse> getRecentPosts(@Query("page") int page, @Query("count") int count);

    @GET("api/posts/videos")
    Call<PostsResponse> getVideoPosts(@Query("page") int page, @Query("count") int count);

    @GET("api/posts/search")
    Call<PostsResponse> searchPosts(@Query("q") String query, @Query("page") int page, @Query("count") int count);

    @GET("api/posts/detail")
    Call<PostDetailsResponse> getPostDetail(@Query("nid") long nid);

    @FormUrlEncoded
    @POST("api/posts/view")
    Call<ValueResponse> updateView(@Field("nid") long nid);

    @GET("api/comments")
    Call<CommentsResponse> getComments(@Query("nid") Long nid);

    @FormUrlEncoded
    @POST("api/comments/add")
    Call<ValueResponse> postComment(@Field("nid") Long nid, @Field("user_id") String userId, @Field("content") String content, @Field("date_time") String dateTime);

    @FormUrlEncoded
    @POST("api/comments/update")
    Call<ValueResponse> updateComment(@Field("comment_id") String commentId, @Field("date_time") String dateTime, @Field("content") String content);

    @FormUrlEncoded
    @POST("api/comments/delete")
    Call<ValueResponse> deleteComment(@Field("comment_id") String commentId);

    @FormUrlEncoded
    @POST("api/report")
    Call<ValueResponse> sendReport(@Field("type") String type, @Field("post_id") String postId, @Field("comment_id") String commentId,
                                   @Field("user_id") String userId, @Field("reported_user_id") String reportedUserId,
                                   @Field("reported_name") String reportedName, @Field("content") String content, @Field("reason") String reason);

    @FormUrlEncoded
    @POST("api/feedback")
    Call<ValueResponse> sendFeedback(@Field("user_id") String userId, @Field("nid") long nid, @Field("content") String content);
}
