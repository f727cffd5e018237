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

import rb.Call;

import okhttp3.MultipartBody;

public interface BaseApi {

    /**
     * 注册登录
     * 账号登录
     */
    @POST("/register_login")
    Call<BaseData<LoginInfo>> login(@Body LoginRQ rqBody);

    /**
     * 手机号绑定
     */
    @POST("/mobile_bind")
    Call<BaseData<LoginInfo>> mobileBind(@Body LoginRQ rqBody);

    /**
     * 获取用户信息
     */
    @POST("/user/info")
    Call<BaseData<LoginInfo>> getUserInfo();

    /**
     * 第三方登录
     */
    @POST("/third/login")
    Call<BaseData<LoginInfo>> thirdLogin(@Body ThirdLoginRQ rqBody);

    /**
     * 第三方账号验证
     */
    @POST("/third/verify")
    Call<BaseData<LoginInfo>> thirdLoginVerify(@Body ThirdLoginVerifyRQ rqBody);

    /**
     * 手机号存在验证
     */
    @POST("/is_register")
    Call<BaseData<Boolean>> isRegister(@Body IsRegisterRQ rqBody);

    /**
     * 实名认证
     */
    @POST("/authentication")
    Call<BaseData<RealNameData>> realName(@Body RealNameRQ rqBody);

    /**
     * 第三方账号绑定
     */
    @POST("/user/bind")
    Call<BaseData<Object>> thirdBind(@Body BindInfo rqBody);

    /**
     * 第三方解绑
     */
    @POST("/user/unbind")
    Call<BaseData<Object>> thirdUnBind(@Body BindInfo rqBody);

    /**
     * 获取用户绑定信息
     */
    @POST("/user/bind_info")
    Call<BaseData<BindInfo>> bindInfo();

    /**
     * 获取登录后图形验证码
     */
    @POST("/kaptcha")
    Call<BaseData<KaptchaCode>> kaptchaCode(@Body LoginRQ rqBody);

    /**
     * 绑定账号
     */
    @POST("/account_bind")
    Call<BaseData<LoginInfo>> accountBind(@Body VerificationCodeRQ rqBody);


    /**
     * 一键登录
     */
    @POST("/click/login")
    Call<BaseData<LoginInfo>> oneClickLogin(@Body OneClickLoginRQ rqBody);

    /**
     * 获取最新版本信息
     */
    @POST("/app/latest_version")
    Call<BaseData<AppVersion>> latestVersion(@Body AppVersionRQ rqBody);

    /**
     * 获取验证码
     */
    @POST("/verification_code")
    Call<BaseData<Object>> verificationCode(@Body VerificationCodeRQ rqBody);


    /**
     * 修改账号绑定
     */
    @POST("/account_modify")
    Call<BaseData<LoginInfo>> accountModify(@Body VerificationCodeRQ rqBody);

    /**
     * 验证更改账号
     */
    @POST("/account_verify")
    Call<BaseData<String>> verificationAccount(@Body VerificationCodeRQ rqBody);

    /**
     * 更新资料
     */
    @POST("/user/update")
    Call<BaseData<Object>> updateUserInfo(@Body UserInfoUpdateRQ rqBody);

    /**
     * 退出登录
     */
    @POST("/user/del")
    Call<BaseData<Object>> logout();

    /**
     * 设置密码
     */
    @POST("/user/set_pwd")
    Call<BaseData<Object>> setPassword(@Body ChangePasswordRQ rqBody);

    /**
     * 修改密码
     */
    @POST("/change_pwd")
    Call<BaseData<Object>> changePassword(@Body ChangePasswordRQ rqBody);

    /**
     * 更改登录密码
     */
    @POST("/pwd/reset")
    Call<BaseData<Object>> resetPassword(@Body VerificationCodeRQ rqBody);

    /**
     * 验证更改密码
     */
    @POST("/pwd/verify")
    Call<BaseData<LoginInfo>> verifyResetPassword(@Body VerificationCodeRQ rqBody);


    /**
     * token更新
     */
    @POST("/token_upload")
    Call<BaseData<Object>> tokenUpdate(@Body TokenUpdateRQ rqBody);


    /**
     * 获取地图全部好友位置信息
     */
    @POST("/location/download")
    Call<BaseData<List<LocationInfo>>> getMapAllFriendLocation(@Body ListRQ rqBody);

    /**
     * 获取指定用户的位置
     */
    @POST("/location/friend")
    Call<BaseData<FriendLocationInfo>> getFriendLocation(@Body ListRQ rqBody);

    /**
     * 激活好友位置
     */
    @POST("/location/activation")
    Call<BaseData<Object>> friendLocationActivation(@Body ListRQ rqBody);

    /**
     * 上传位置
     */
    @POST("/location/upload")
    Call<BaseData<Object>> uploadLocation(@Body LocationData rqBody);

    /**
     * 发送位置表情
     */
    @POST("/location/emoji")
    Call<BaseData<Object>> sendEmoji(@Body ListRQ rqBody);

    /**
     * 更新结束位置分享时间
     */
    @POST("/location/time_update")
    Call<BaseData<Object>> updateEndLocationShareTime(@Body ListRQ rqBody);

    /**
     * 发送位置声音
     */
    @POST("/location/sound")
    Call<BaseData<Object>> sendSound(@Body ListRQ rqBody);

    /**
     * 获取定位配置
     */
    @POST("/location/config")
    Call<BaseData<LocationSetting>> getLocationSettingInfo();

    /**
     * 更新定位配置
     */
    @POST("/location/set")
    Call<BaseData<Object>> updateLocationSetting(@Body LocationSetting rqBody);

    /**
     * 存储安全区域数据
     */
    @POST("/location/hole_set")
    Call<BaseData<BlackHoleData>> addBlackHole(@Body BlackHoleData rqBody);

    /**
     * 获取安全区域数据
     */
    @POST("/location/hole_list")
    Call<BaseData<List<BlackHoleData>>> getBlackHoleList(@Body BlackHoleData rqBody);

    /**
     * 获取系统配置选项
     */
    @POST("/system/config2")
    Call<BaseData<List<SystemConfig>>> systemConfig();

    /**
     * 删除安全区域数据
     */
    @POST("/location/hole_del")
    Call<BaseData<Object>> deleteBlackHole(@Body BlackHoleData rqBody);

    /**
     * 修改安全区域数据
     */
    @POST("/location/hole_update")
    Call<BaseData<BlackHoleData>> editBlackHole(@Body BlackHoleData rqBody);

    /**
     * 好友审核列表
     */
    @POST("/request/audit_list2")
    Call<BaseData<List<FriendAudit>>> friendAuditList(@Body ListRQ rqBody);

    /**
     * 添加好友
     */
    @POST("/review/apply")
    Call<BaseData<Object>> friendApply(@Body FriendApplyRQ rqBody);

    /**
     * 处理好友审核
     */
    @POST("/review/audit")
    Call<BaseData<Object>> disposeFriendAudit(@Body FriendDisposeAuditRQ rqBody);

    /**
     * 添加提醒
     */
    @POST("/chat/remind")
    Call<BaseData<List<OfflineMsg.ListDTO>>> createFriendRemind(@Body NewFriendRemindRQ rqBody);

    /**
     * 好友提醒
     */
    @POST("/remind/list")
    Call<BaseData<List<FriendRemind>>> friendRemindList(@Body FriendRemindRQ rqBody);

    /**
     * 修改好友信息
     */
    @POST("/friend/update")
    Call<BaseData<Object>> updateFriendDetail(@Body Object rqBody);

    /**
     * 根据标识查询用户
     */
    @POST("/user/query")
    Call<BaseData<FriendInfoResult>> getFriendInfoByIdentifier(@Body FriendInfoByIdentifier rqBody);

    /**
     * 获取好友全部标签
     */
    @POST("/label/list")
    Call<BaseData<List<LabelInfo>>> labelList(@Body ListRQ rqBody);

    /**
     * 删除标签
     */
    @POST("/label/delete")
    Call<BaseData<Object>> deleteLabel(@Body LabelDeleteRQ rqBody);

    /**
     * 创建标签
     */
    @POST("/label/create")
    Call<BaseData<LabelInfo>> createLabel(@Body LabelInfo rqBody);

    /**
     * 修改标签
     */
    @POST("/label/update")
    Call<BaseData<Object>> labelUpdate(@Body LabelUpdateRQ rqBody);

    /**
     * 获取标签下的好友列表
     */
    @POST("/label/info")
    Call<BaseData<LabelInfo>> labelInfo(@Body ListRQ rqBody);

    /**
     * 创建友提醒
     */
    @POST("/remind/create")
    Call<BaseData<Object>> createRemind(@Body CreateFriendRemindRQ rqBody);

    /**
     * 修改友提醒
     */
    @POST("/remind/modify")
    Call<BaseData<Object>> modifyRemind(@Body CreateFriendRemindRQ rqBody);

    /**
     * 删除友提醒
     */
    @POST("/remind/del")
    Call<BaseData<Object>> remindDataDelete(@Body RemindDeleteRQ rqBody);

    /**
     * 友提醒列表
     */
    @POST("/remind/all")
    Call<BaseData<List<RemindDetail>>> remindAll();

    /**
     * 拒绝友提醒
     */
    @POST("/remind/refuse")
    Call<BaseData<Object>> refuseFriendRemind(@Body RefuseRemindRQ rqBody);

    /**
     * 联系人
     */
    @POST("/friend/contacts")
    Call<BaseData<List<FriendGuess>>> contactFriend(@Body ContactData rqBody);

    /**
     * 搜索好友
     */
    @POST("/friend/search")
    Call<BaseData<List<FriendGuess>>> searchFriend(@Body SearchFriendQR rqBody);

    /**
     * 猜你认识的人
     */
    @POST("/friend/guess")
    Call<BaseData<List<FriendGuess>>> guessFriend();

    /**
     * 获取好友列表
     */
    @POST("/review/friend_list")
    Call<BaseData<List<FriendInfo>>> friendList(@Body ListRQ rqBody);

    /**
     * 删除好友
     */
    @POST("/review/delete_friend")
    Call<BaseData<Object>> deleteFriend(@Body ListRQ rqBody);

    /**
     *  消息列表
     */
    @POST("/chat/list")
    Call<BaseData<List<ChatMsgResult>>> chatMsgList(@Body ListRQ rqBody);

    /**
     * 获取未读消息
     */
    @POST("/chat/un_singed")
    Call<BaseData<OfflineMsg>> getOfflineMsg(@Body ListRQ rqBody);

    /**
     * 获取好友聊天记录, 单个好友的聊天记录
     */
    @POST("/chat/history")
    Call<BaseData<OfflineMsg>> getHistoryByFriend(@Body ListRQ rqBody);

    /**
     * 获取所有聊天记录
     */
    @POST("/chat/history_all")
    Call<BaseData<List<OfflineMsg.ListDTO>>> getHistoryAll();

    /**
     * 消息已读
     */
    @POST("/chat/read")
    Call<BaseData<Object>> readMsg(@Body ReadMsgRQ rqBody);

    /**
     *  发送消息
     */
    @POST("/chat/send")
    Call<BaseData<Object>> sendMsg(@Body MsgInfoRQ rqBody);

    /**
     * 好友详细信息
     */
    @POST("/friend/info")
    Call<BaseData<FriendDetail>> friendInfo(@Body ListRQ rqBody);

    /**
     * 渠道激活
     */
    @POST("/channel/activation")
    Call<BaseData<Object>> channelActivation(@Body Map<String,Object> params);

    /**
     * 黑名单
     */
    @POST("/friend/black_list")
    Call<BaseData<List<FriendInfo>>> blackList();

    /**
     * 创建位置分享
     */
    @POST("/location/create")
    Call<BaseData<List<OfflineMsg.ListDTO>>> createLocationShare(@Body CreateLocationRQ rqBody);

    /**
     * 邀请位置分享
     */
    @POST("/location/invite")
    Call<BaseData<Object>> inviteLocationShare(@Body InviteLocationShareRQ rqBody);

    /**
     * 加入位置分享
     */
    @POST("/location/join")
    Call<BaseData<LocationShareData>> joinLocationShare(@Body ListRQ rqBody);

    /**
     * 创建活动
     */
    @POST("/activity/create")
    Call<BaseData<Object>> createEvent(@Body CreateEventRQ rqBody);

    /**
     * 获取所有好友活动列表
     */
    @POST("/activity/all")
    Call<BaseData<List<EventInfo>>> eventList(@Body ListRQ rqBody);

    /**
     * 我的活动列表
     */
    @POST("/activity/list")
    Call<BaseData<List<EventInfo>>> myEventList(@Body ListRQ rqBody);

    /**
     * 修改活动
     */
    @POST("/activity/modify")
    Call<BaseData<Object>> eventModify(@Body EventModifyRQ rqBody);

    /**
     * 退出位置分享
     */
    @POST("/location/exit")
    Call<BaseData<Object>> exitLocationShare(@Body ListRQ rqBody);

    /**
     * 结束位置分享
     */
    @POST("/location/end")
    Call<BaseData<List<OfflineMsg.ListDTO>>> endLocationShare(@Body ListRQ rqBody);

    /**
     * 获取位置分享数据
     */
    @POST("/location/list")
    Call<BaseData<List<LocationShareData>>> getLocationShareList(@Body ListRQ rqBody);

    /**
     * 位置分享详情
     */
    @POST("/location/info")
    Call<BaseData<LocationShareData>> locationShareInfo(@Body ListRQ rqBody);


    /**
     * 创建投票
     */
    @POST("/meeting/create")
    Call<BaseData<VoteData>> createVote(@Body VoteCreateRQ rqBody);

    /**
     * 获取活动下所有投票
     */
    @POST("/meeting/get_by_teamId")
    Call<BaseData<List<VoteData>>> voteByEventId(@Body ListRQ rqBody);

    /**
     * 获得投票详情
     */
    @POST("/meeting/detail")
    Call<BaseData<VoteDetail>> voteDetail(@Body VoteDetailRQ rqBody);

    /**
     * 投票时间选择
     */
    @POST("/meeting/time_choice")
    Call<BaseData<Object>> vote(@Body VoteDetailRQ rqBody);

    /**
     * 加入活动群
     */
    @POST("/team/apply")
    Call<BaseData<Object>> joinTeam(@Body ListRQ rqBody);

    /**
     * 获取活动用户列表
     */
    @POST("/team/user_list")
    Call<BaseData<GroupInfo>> teamNumberList(@Body ListRQ rqBody);

    /**
     * 获取好友活动列表
     */
    @POST("/friend/event")
    Call<BaseData<List<FriendEvent>>> friendEventList(@Body ListRQ rqBody);

    /**
     * 邀请用户加入群组
     */
    @POST("/team/invitation")
    Call<BaseData<Object>> teamInvitationUser(@Body TeamInvitationUserRQ rqBody);

    /**
     * 退出群组
     */
    @POST("/team/quit")
    Call<BaseData<Object>> quitTeam(@Body ListRQ rqBody);

    /**
     * 删除群组
     */
    @POST("/team/delete")
    Call<BaseData<Object>> deleteTeam(@Body ListRQ rqBody);

    /**
     * 获取提醒详情
     */
    @POST("/remind/info")
    Call<BaseData<RemindDetail>> remindDetail(@Body RemindDetailRQ rqBody);

    /**
     * 公告列表
     */
    @POST("/notice/list")
    Call<BaseData<List<NoticeInfo>>> noticeList(@Body ListRQ rqBody);

    /**
     * 公告详情
     */
    @POST("/notice/detail")
    Call<BaseData<NoticeInfo>> noticeDetail(@Body NoticeInfo rqBody);

    /**
     * 投诉好友
     */
    @POST("/user/complain")
    Call<BaseData<Object>> reportUser(@Body Map<String,Object> params);

    /**
     * 提交意见反馈
     */
    @POST("/feedback/submit")
    Call<BaseData<Object>> submitFeedBack(@Body FeedBackRQ rqBody);

    /**
     * 获取oss配置
     */
    @POST("/oss_config")
    Call<BaseData<OssConfig>> getOssConfig();

    /**
     * 文件上传
     */
    @Multipart
    @POST("/file/upload_image")
    Call<BaseData<List<String>>> uploadFile(@Part MultipartBody.Part[] filePart);

    /**
     * 埋点日志上传
     */
    @POST("/point/upload")
    Call<BaseData<Object>> pointLogUpload(@Body List<PointLogUpload> rqBody);

    /**
     * 激活日志上传
     */
    @POST("/active/upload")
    Call<BaseData<Object>> activeLogUpload(@Body ActiveLogUpload rqBody);

    /**
     * 增加子账号
     */
    @POST("/user/family/add")
    Call<BaseData<FamilyAccountData>> createFamilyAccount(@Body FamilyAccountCreateRQ rqBody);

    /**
     * 查询子账号列表
     */
    @POST("/user/family/list")
    Call<BaseData<List<FamilyAccountData>>> familyAccountList();

    /**
     * 获取节假日配置
     */
    @POST("/config/holiday")
    Call<BaseData<List<HolidayInfo>>> getHolidayConfig(@Body HolidayRQ rqBody);
}
