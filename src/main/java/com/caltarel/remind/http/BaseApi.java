/*
 * Declares the app's server endpoints for Retrofit. Retrofit builds the implementation from this
 * interface. Every method is a POST that returns an RxJava Observable of BaseData, wrapping the
 * payload type for that call. Most methods send one request bean as the JSON body. A few send a
 * raw Map or Object, a few send no body at all, and the image upload sends multipart parts.
 */
package com.caltarel.remind.http;

import com.caltarel.remind.bean.ActiveLogUpload;
import com.caltarel.remind.bean.AppVersion;
import com.caltarel.remind.bean.AppVersionRQ;
import com.caltarel.remind.bean.ChangePasswordRQ;
import com.caltarel.remind.bean.CreateLocationRQ;
import com.caltarel.remind.bean.FeedBackRQ;
import com.caltarel.remind.bean.GroupInfo;
import com.caltarel.remind.bean.HolidayInfo;
import com.caltarel.remind.bean.HolidayRQ;
import com.caltarel.remind.bean.IsRegisterRQ;
import com.caltarel.remind.bean.ListRQ;
import com.caltarel.remind.bean.NoticeInfo;
import com.caltarel.remind.bean.OneClickLoginRQ;
import com.caltarel.remind.bean.OssConfig;
import com.caltarel.remind.bean.SystemConfig;
import com.caltarel.remind.bean.TokenUpdateRQ;
import com.caltarel.remind.bean.UserInfoUpdateRQ;
import com.caltarel.remind.bean.VerificationCodeRQ;
import com.caltarel.remind.bean.chat.ChatMsgResult;
import com.caltarel.remind.bean.chat.MsgInfoRQ;
import com.caltarel.remind.bean.chat.ReadMsgRQ;
import com.caltarel.remind.bean.event.CreateEventRQ;
import com.caltarel.remind.bean.event.EventInfo;
import com.caltarel.remind.bean.event.EventModifyRQ;
import com.caltarel.remind.bean.event.TeamInvitationUserRQ;
import com.caltarel.remind.bean.event.VoteCreateRQ;
import com.caltarel.remind.bean.event.VoteData;
import com.caltarel.remind.bean.event.VoteDetail;
import com.caltarel.remind.bean.event.VoteDetailRQ;
import com.caltarel.remind.bean.friend.ContactData;
import com.caltarel.remind.bean.friend.CreateFriendRemindRQ;
import com.caltarel.remind.bean.friend.FriendApplyRQ;
import com.caltarel.remind.bean.friend.FriendAudit;
import com.caltarel.remind.bean.friend.FriendDetail;
import com.caltarel.remind.bean.friend.FriendDisposeAuditRQ;
import com.caltarel.remind.bean.friend.FriendEvent;
import com.caltarel.remind.bean.friend.FriendGuess;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.bean.friend.FriendInfoByIdentifier;
import com.caltarel.remind.bean.friend.FriendInfoResult;
import com.caltarel.remind.bean.friend.FriendRemind;
import com.caltarel.remind.bean.friend.FriendRemindRQ;
import com.caltarel.remind.bean.friend.NewFriendRemindRQ;
import com.caltarel.remind.bean.friend.RefuseRemindRQ;
import com.caltarel.remind.bean.friend.RemindDetail;
import com.caltarel.remind.bean.friend.RemindDetailRQ;
import com.caltarel.remind.bean.friend.SearchFriendQR;
import com.caltarel.remind.bean.label.LabelDeleteRQ;
import com.caltarel.remind.bean.label.LabelInfo;
import com.caltarel.remind.bean.label.LabelUpdateRQ;
import com.caltarel.remind.bean.location.BlackHoleData;
import com.caltarel.remind.bean.location.FriendLocationInfo;
import com.caltarel.remind.bean.location.InviteLocationShareRQ;
import com.caltarel.remind.bean.location.LocationData;
import com.caltarel.remind.bean.location.LocationInfo;
import com.caltarel.remind.bean.location.LocationSetting;
import com.caltarel.remind.bean.location.LocationShareData;
import com.caltarel.remind.bean.login.KaptchaCode;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.bean.login.LoginRQ;
import com.caltarel.remind.bean.login.RealNameData;
import com.caltarel.remind.bean.login.RealNameRQ;
import com.caltarel.remind.bean.login.ThirdLoginRQ;
import com.caltarel.remind.bean.login.ThirdLoginVerifyRQ;
import com.caltarel.remind.bean.mine.BindInfo;
import com.caltarel.remind.bean.mine.FamilyAccountCreateRQ;
import com.caltarel.remind.bean.mine.FamilyAccountData;
import com.caltarel.remind.bean.msg.OfflineMsg;
import com.caltarel.remind.bean.remind.RemindDeleteRQ;
import com.caltarel.remind.database.PointLogUpload;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

/**
 * Each path starts with "/", so Retrofit resolves it against the host root of the base URL and
 * drops any path the base URL has. With the RxJava call adapter, nothing goes over the network
 * until the returned Observable is subscribed, and each new subscription sends the request again.
 * Success or failure on the server side is carried inside BaseData, apart from transport errors.
 */
public interface BaseApi {

    /**
     * 注册登录
     * 账号登录
     */
    @POST("/register_login")
    Observable<BaseData<LoginInfo>> login(@Body LoginRQ rqBody);

    /**
     * 手机号绑定
     */
    @POST("/mobile_bind")
    Observable<BaseData<LoginInfo>> mobileBind(@Body LoginRQ rqBody);

    /**
     * 获取用户信息
     */
    @POST("/user/info")
    Observable<BaseData<LoginInfo>> getUserInfo();

    /**
     * 第三方登录
     */
    @POST("/third/login")
    Observable<BaseData<LoginInfo>> thirdLogin(@Body ThirdLoginRQ rqBody);

    /**
     * 第三方账号验证
     */
    @POST("/third/verify")
    Observable<BaseData<LoginInfo>> thirdLoginVerify(@Body ThirdLoginVerifyRQ rqBody);

    /**
     * 手机号存在验证
     */
    @POST("/is_register")
    Observable<BaseData<Boolean>> isRegister(@Body IsRegisterRQ rqBody);

    /**
     * 实名认证
     */
    @POST("/authentication")
    Observable<BaseData<RealNameData>> realName(@Body RealNameRQ rqBody);

    /**
     * 第三方账号绑定
     */
    @POST("/user/bind")
    Observable<BaseData<Object>> thirdBind(@Body BindInfo rqBody);

    /**
     * 第三方解绑
     */
    @POST("/user/unbind")
    Observable<BaseData<Object>> thirdUnBind(@Body BindInfo rqBody);

    /**
     * 获取用户绑定信息
     */
    @POST("/user/bind_info")
    Observable<BaseData<BindInfo>> bindInfo();

    /**
     * 获取登录后图形验证码
     */
    @POST("/kaptcha")
    Observable<BaseData<KaptchaCode>> kaptchaCode(@Body LoginRQ rqBody);

    /**
     * 绑定账号
     */
    @POST("/account_bind")
    Observable<BaseData<LoginInfo>> accountBind(@Body VerificationCodeRQ rqBody);


    /**
     * 一键登录
     */
    @POST("/click/login")
    Observable<BaseData<LoginInfo>> oneClickLogin(@Body OneClickLoginRQ rqBody);

    /**
     * 获取最新版本信息
     */
    @POST("/app/latest_version")
    Observable<BaseData<AppVersion>> latestVersion(@Body AppVersionRQ rqBody);

    /**
     * 获取验证码
     */
    @POST("/verification_code")
    Observable<BaseData<Object>> verificationCode(@Body VerificationCodeRQ rqBody);


    /**
     * 修改账号绑定
     */
    @POST("/account_modify")
    Observable<BaseData<LoginInfo>> accountModify(@Body VerificationCodeRQ rqBody);

    /**
     * 验证更改账号
     */
    @POST("/account_verify")
    Observable<BaseData<String>> verificationAccount(@Body VerificationCodeRQ rqBody);

    /**
     * 更新资料
     */
    @POST("/user/update")
    Observable<BaseData<Object>> updateUserInfo(@Body UserInfoUpdateRQ rqBody);

    /**
     * 退出登录
     */
    @POST("/user/del")
    Observable<BaseData<Object>> logout();

    /**
     * 设置密码
     */
    @POST("/user/set_pwd")
    Observable<BaseData<Object>> setPassword(@Body ChangePasswordRQ rqBody);

    /**
     * 修改密码
     */
    @POST("/change_pwd")
    Observable<BaseData<Object>> changePassword(@Body ChangePasswordRQ rqBody);

    /**
     * 更改登录密码
     */
    @POST("/pwd/reset")
    Observable<BaseData<Object>> resetPassword(@Body VerificationCodeRQ rqBody);

    /**
     * 验证更改密码
     */
    @POST("/pwd/verify")
    Observable<BaseData<LoginInfo>> verifyResetPassword(@Body VerificationCodeRQ rqBody);


    /**
     * token更新
     */
    @POST("/token_upload")
    Observable<BaseData<Object>> tokenUpdate(@Body TokenUpdateRQ rqBody);


    /**
     * 获取地图全部好友位置信息
     */
    @POST("/location/download")
    Observable<BaseData<List<LocationInfo>>> getMapAllFriendLocation(@Body ListRQ rqBody);

    /**
     * 获取指定用户的位置
     */
    @POST("/location/friend")
    Observable<BaseData<FriendLocationInfo>> getFriendLocation(@Body ListRQ rqBody);

    /**
     * 激活好友位置
     */
    @POST("/location/activation")
    Observable<BaseData<Object>> friendLocationActivation(@Body ListRQ rqBody);

    /**
     * 上传位置
     */
    @POST("/location/upload")
    Observable<BaseData<Object>> uploadLocation(@Body LocationData rqBody);

    /**
     * 发送位置表情
     */
    @POST("/location/emoji")
    Observable<BaseData<Object>> sendEmoji(@Body ListRQ rqBody);

    /**
     * 更新结束位置分享时间
     */
    @POST("/location/time_update")
    Observable<BaseData<Object>> updateEndLocationShareTime(@Body ListRQ rqBody);

    /**
     * 发送位置声音
     */
    @POST("/location/sound")
    Observable<BaseData<Object>> sendSound(@Body ListRQ rqBody);

    /**
     * 获取定位配置
     */
    @POST("/location/config")
    Observable<BaseData<LocationSetting>> getLocationSettingInfo();

    /**
     * 更新定位配置
     */
    @POST("/location/set")
    Observable<BaseData<Object>> updateLocationSetting(@Body LocationSetting rqBody);

    /**
     * 存储安全区域数据
     */
    @POST("/location/hole_set")
    Observable<BaseData<BlackHoleData>> addBlackHole(@Body BlackHoleData rqBody);

    /**
     * 获取安全区域数据
     */
    @POST("/location/hole_list")
    Observable<BaseData<List<BlackHoleData>>> getBlackHoleList(@Body BlackHoleData rqBody);

    /**
     * 获取系统配置选项
     */
    @POST("/system/config2")
    Observable<BaseData<List<SystemConfig>>> systemConfig();

    /**
     * 删除安全区域数据
     */
    @POST("/location/hole_del")
    Observable<BaseData<Object>> deleteBlackHole(@Body BlackHoleData rqBody);

    /**
     * 修改安全区域数据
     */
    @POST("/location/hole_update")
    Observable<BaseData<BlackHoleData>> editBlackHole(@Body BlackHoleData rqBody);

    /**
     * 好友审核列表
     */
    @POST("/request/audit_list2")
    Observable<BaseData<List<FriendAudit>>> friendAuditList(@Body ListRQ rqBody);

    /**
     * 添加好友
     */
    @POST("/review/apply")
    Observable<BaseData<Object>> friendApply(@Body FriendApplyRQ rqBody);

    /**
     * 处理好友审核
     */
    @POST("/review/audit")
    Observable<BaseData<Object>> disposeFriendAudit(@Body FriendDisposeAuditRQ rqBody);

    /**
     * 添加提醒
     */
    @POST("/chat/remind")
    Observable<BaseData<List<OfflineMsg.ListDTO>>> createFriendRemind(@Body NewFriendRemindRQ rqBody);

    /**
     * 好友提醒
     */
    @POST("/remind/list")
    Observable<BaseData<List<FriendRemind>>> friendRemindList(@Body FriendRemindRQ rqBody);

    /**
     * 修改好友信息
     */
    @POST("/friend/update")
    Observable<BaseData<Object>> updateFriendDetail(@Body Object rqBody);

    /**
     * 根据标识查询用户
     */
    @POST("/user/query")
    Observable<BaseData<FriendInfoResult>> getFriendInfoByIdentifier(@Body FriendInfoByIdentifier rqBody);

    /**
     * 获取好友全部标签
     */
    @POST("/label/list")
    Observable<BaseData<List<LabelInfo>>> labelList(@Body ListRQ rqBody);

    /**
     * 删除标签
     */
    @POST("/label/delete")
    Observable<BaseData<Object>> deleteLabel(@Body LabelDeleteRQ rqBody);

    /**
     * 创建标签
     */
    @POST("/label/create")
    Observable<BaseData<LabelInfo>> createLabel(@Body LabelInfo rqBody);

    /**
     * 修改标签
     */
    @POST("/label/update")
    Observable<BaseData<Object>> labelUpdate(@Body LabelUpdateRQ rqBody);

    /**
     * 获取标签下的好友列表
     */
    @POST("/label/info")
    Observable<BaseData<LabelInfo>> labelInfo(@Body ListRQ rqBody);

    /**
     * 创建友提醒
     */
    @POST("/remind/create")
    Observable<BaseData<Object>> createRemind(@Body CreateFriendRemindRQ rqBody);

    /**
     * 修改友提醒
     */
    @POST("/remind/modify")
    Observable<BaseData<Object>> modifyRemind(@Body CreateFriendRemindRQ rqBody);

    /**
     * 删除友提醒
     */
    @POST("/remind/del")
    Observable<BaseData<Object>> remindDataDelete(@Body RemindDeleteRQ rqBody);

    /**
     * 友提醒列表
     */
    @POST("/remind/all")
    Observable<BaseData<List<RemindDetail>>> remindAll();

    /**
     * 拒绝友提醒
     */
    @POST("/remind/refuse")
    Observable<BaseData<Object>> refuseFriendRemind(@Body RefuseRemindRQ rqBody);

    /**
     * 联系人
     */
    @POST("/friend/contacts")
    Observable<BaseData<List<FriendGuess>>> contactFriend(@Body ContactData rqBody);

    /**
     * 搜索好友
     */
    @POST("/friend/search")
    Observable<BaseData<List<FriendGuess>>> searchFriend(@Body SearchFriendQR rqBody);

    /**
     * 猜你认识的人
     */
    @POST("/friend/guess")
    Observable<BaseData<List<FriendGuess>>> guessFriend();

    /**
     * 获取好友列表
     */
    @POST("/review/friend_list")
    Observable<BaseData<List<FriendInfo>>> friendList(@Body ListRQ rqBody);

    /**
     * 删除好友
     */
    @POST("/review/delete_friend")
    Observable<BaseData<Object>> deleteFriend(@Body ListRQ rqBody);

    /**
     *  消息列表
     */
    @POST("/chat/list")
    Observable<BaseData<List<ChatMsgResult>>> chatMsgList(@Body ListRQ rqBody);

    /**
     * 获取未读消息
     */
    @POST("/chat/un_singed")
    Observable<BaseData<OfflineMsg>> getOfflineMsg(@Body ListRQ rqBody);

    /**
     * 获取好友聊天记录, 单个好友的聊天记录
     */
    @POST("/chat/history")
    Observable<BaseData<OfflineMsg>> getHistoryByFriend(@Body ListRQ rqBody);

    /**
     * 获取所有聊天记录
     */
    @POST("/chat/history_all")
    Observable<BaseData<List<OfflineMsg.ListDTO>>> getHistoryAll();

    /**
     * 消息已读
     */
    @POST("/chat/read")
    Observable<BaseData<Object>> readMsg(@Body ReadMsgRQ rqBody);

    /**
     *  发送消息
     */
    @POST("/chat/send")
    Observable<BaseData<Object>> sendMsg(@Body MsgInfoRQ rqBody);

    /**
     * 好友详细信息
     */
    @POST("/friend/info")
    Observable<BaseData<FriendDetail>> friendInfo(@Body ListRQ rqBody);

    /**
     * 渠道激活
     */
    @POST("/channel/activation")
    Observable<BaseData<Object>> channelActivation(@Body Map<String,Object> params);

    /**
     * 黑名单
     */
    @POST("/friend/black_list")
    Observable<BaseData<List<FriendInfo>>> blackList();

    /**
     * 创建位置分享
     */
    @POST("/location/create")
    Observable<BaseData<List<OfflineMsg.ListDTO>>> createLocationShare(@Body CreateLocationRQ rqBody);

    /**
     * 邀请位置分享
     */
    @POST("/location/invite")
    Observable<BaseData<Object>> inviteLocationShare(@Body InviteLocationShareRQ rqBody);

    /**
     * 加入位置分享
     */
    @POST("/location/join")
    Observable<BaseData<LocationShareData>> joinLocationShare(@Body ListRQ rqBody);

    /**
     * 创建活动
     */
    @POST("/activity/create")
    Observable<BaseData<Object>> createEvent(@Body CreateEventRQ rqBody);

    /**
     * 获取所有好友活动列表
     */
    @POST("/activity/all")
    Observable<BaseData<List<EventInfo>>> eventList(@Body ListRQ rqBody);

    /**
     * 我的活动列表
     */
    @POST("/activity/list")
    Observable<BaseData<List<EventInfo>>> myEventList(@Body ListRQ rqBody);

    /**
     * 修改活动
     */
    @POST("/activity/modify")
    Observable<BaseData<Object>> eventModify(@Body EventModifyRQ rqBody);

    /**
     * 退出位置分享
     */
    @POST("/location/exit")
    Observable<BaseData<Object>> exitLocationShare(@Body ListRQ rqBody);

    /**
     * 结束位置分享
     */
    @POST("/location/end")
    Observable<BaseData<List<OfflineMsg.ListDTO>>> endLocationShare(@Body ListRQ rqBody);

    /**
     * 获取位置分享数据
     */
    @POST("/location/list")
    Observable<BaseData<List<LocationShareData>>> getLocationShareList(@Body ListRQ rqBody);

    /**
     * 位置分享详情
     */
    @POST("/location/info")
    Observable<BaseData<LocationShareData>> locationShareInfo(@Body ListRQ rqBody);


    /**
     * 创建投票
     */
    @POST("/meeting/create")
    Observable<BaseData<VoteData>> createVote(@Body VoteCreateRQ rqBody);

    /**
     * 获取活动下所有投票
     */
    @POST("/meeting/get_by_teamId")
    Observable<BaseData<List<VoteData>>> voteByEventId(@Body ListRQ rqBody);

    /**
     * 获得投票详情
     */
    @POST("/meeting/detail")
    Observable<BaseData<VoteDetail>> voteDetail(@Body VoteDetailRQ rqBody);

    /**
     * 投票时间选择
     */
    @POST("/meeting/time_choice")
    Observable<BaseData<Object>> vote(@Body VoteDetailRQ rqBody);

    /**
     * 加入活动群
     */
    @POST("/team/apply")
    Observable<BaseData<Object>> joinTeam(@Body ListRQ rqBody);

    /**
     * 获取活动用户列表
     */
    @POST("/team/user_list")
    Observable<BaseData<GroupInfo>> teamNumberList(@Body ListRQ rqBody);

    /**
     * 获取好友活动列表
     */
    @POST("/friend/event")
    Observable<BaseData<List<FriendEvent>>> friendEventList(@Body ListRQ rqBody);

    /**
     * 邀请用户加入群组
     */
    @POST("/team/invitation")
    Observable<BaseData<Object>> teamInvitationUser(@Body TeamInvitationUserRQ rqBody);

    /**
     * 退出群组
     */
    @POST("/team/quit")
    Observable<BaseData<Object>> quitTeam(@Body ListRQ rqBody);

    /**
     * 删除群组
     */
    @POST("/team/delete")
    Observable<BaseData<Object>> deleteTeam(@Body ListRQ rqBody);

    /**
     * 获取提醒详情
     */
    @POST("/remind/info")
    Observable<BaseData<RemindDetail>> remindDetail(@Body RemindDetailRQ rqBody);

    /**
     * 公告列表
     */
    @POST("/notice/list")
    Observable<BaseData<List<NoticeInfo>>> noticeList(@Body ListRQ rqBody);

    /**
     * 公告详情
     */
    @POST("/notice/detail")
    Observable<BaseData<NoticeInfo>> noticeDetail(@Body NoticeInfo rqBody);

    /**
     * 投诉好友
     */
    @POST("/user/complain")
    Observable<BaseData<Object>> reportUser(@Body Map<String,Object> params);

    /**
     * 提交意见反馈
     */
    @POST("/feedback/submit")
    Observable<BaseData<Object>> submitFeedBack(@Body FeedBackRQ rqBody);

    /**
     * 获取oss配置
     */
    @POST("/oss_config")
    Observable<BaseData<OssConfig>> getOssConfig();

    /**
     * 文件上传
     */
    @Multipart
    @POST("/file/upload_image")
    Observable<BaseData<List<String>>> uploadFile(@Part MultipartBody.Part[] filePart);

    /**
     * 埋点日志上传
     */
    @POST("/point/upload")
    Observable<BaseData<Object>> pointLogUpload(@Body List<PointLogUpload> rqBody);

    /**
     * 激活日志上传
     */
    @POST("/active/upload")
    Observable<BaseData<Object>> activeLogUpload(@Body ActiveLogUpload rqBody);

    /**
     * 增加子账号
     */
    @POST("/user/family/add")
    Observable<BaseData<FamilyAccountData>> createFamilyAccount(@Body FamilyAccountCreateRQ rqBody);

    /**
     * 查询子账号列表
     */
    @POST("/user/family/list")
    Observable<BaseData<List<FamilyAccountData>>> familyAccountList();

    /**
     * 获取节假日配置
     */
    @POST("/config/holiday")
    Observable<BaseData<List<HolidayInfo>>> getHolidayConfig(@Body HolidayRQ rqBody);
}
