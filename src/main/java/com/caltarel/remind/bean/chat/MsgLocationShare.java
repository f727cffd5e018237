/*
 * Holds an id and a join flag as boxed Integers, both null until set, with no logic of their own.
 */
package com.caltarel.remind.bean.chat;

//消息数据(分享位置、邀请、拒绝)
public class MsgLocationShare {
	private Integer id;//		int	闹铃ID
	private Integer isJoin;//		int	0拒绝，1接受

	public Integer getId() {
		return id;
	}

	public Integer getIsJoin() {
		return isJoin;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setIsJoin(Integer isJoin) {
		this.isJoin = isJoin;
	}
}
