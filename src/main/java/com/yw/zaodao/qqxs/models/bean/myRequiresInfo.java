/*
 * Carries one demand record and its match data: the demand itself, help-buy and delivery details,
 * price strings, location, the user's profile and certification flags, and matched users in the
 * inner matchUserInfo class. Most fields are public and also have getter/setter pairs, so both
 * routes share the same storage. Coordinates and distance are stored as primitive double but read
 * through boxed Double getters, and both double and Double setters exist for each. toString
 * flattens the record for logging, printing each matched user through that user's own toString.
 */
package com.yw.zaodao.qqxs.models.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class myRequiresInfo implements Serializable {
	public Integer matchid; // 记录号
	public Integer requiredid; // 需求记录ID
	public Integer skillid; // 技能ID
	public String skillname; // 技能描述
	public String publishtime; // 技能发布日期时间
	public String expiredtime; // 过期日期时间
	public String desc; // 需求说明
	public String userid; // 需求用户
	public String goods;              // 帮买的物品
	public BigDecimal sendPrice;        // 送件的价格
	public String sendTime;            // 送件的时间
	public String helpbuyhour;         // 帮买时间
	public String mailingAddress;      // 送件地址
	public String helpsenditemcast;     // 水果帮送的费用
	public String helpsenditemweight;      // 水果帮送的重量
	public Integer  helpsenditemvehicle;      // 水果帮送的车辆
	public BigDecimal TipPrice;        // 小费

	public String sex;                 // 性别
	/**
	 * Kept as text, so no numeric check or rounding happens here, unlike sendPrice and TipPrice
	 * which are BigDecimal.
	 */
	public String price;               // 整点价格
	public String mySkillPrice;        //　陪逛技能的价格
	public String sendAddress; // 顺路送件发货地址
	public String age;     // 年龄、顺路送件申请人的数量
	/**
	 * A distinct field from matchid with its own accessors; nothing in this class ties the two
	 * together.
	 */
	public Integer mathId;  // 顺路送件的ID号
	public String orderNom; // 分享赚钱的订单的编号
	public String dw; // 价格单位  元/h
	/**
	 * distance, lat and lon are primitive doubles, so they read 0.0 when no setter has run.
	 */
	public double distance;
	public double lat;
	public double lon;
	/**
	 * statue and the later status field are two separate Integer fields with their own accessors;
	 * setting one leaves the other unchanged.
	 */
	public Integer statue;
	public String lastindicate;
	public String nickname;
	public String headportrait;
	public List<matchUserInfo> matchs;
	public String ruserid;
	//认证信息
	private Boolean bcertzhima;
	private Boolean bcertweibo;
	private Boolean bcertmobile;
	private Boolean bcertskill;
	private Boolean bcertid;
	/**
	 * Primitive double, so it reads 0.0 until set.
	 */
	public double suggestPrice;

	public double getSuggestPrice() {
		return suggestPrice;
	}

	public void setSuggestPrice(double suggestPrice) {
		this.suggestPrice = suggestPrice;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * Declared after its accessors, which Java allows because method bodies may use fields
	 * declared later in the class.
	 */
	public Integer status;

	public String getOrderNom() {
		return orderNom;
	}

	public void setOrderNom(String orderNom) {
		this.orderNom = orderNom;
	}

	public String getDw() {
		return dw;
	}

	public void setDw(String dw) {
		this.dw = dw;
	}

	public String getMySkillPrice() {
		return mySkillPrice;
	}

	public void setMySkillPrice(String mySkillPrice) {
		this.mySkillPrice = mySkillPrice;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * Primitive overload; with the Double overload below, a double argument selects this one and a
	 * Double argument selects the other.
	 */
	public void setDistance(double distance) {
		this.distance = distance;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public Integer getMatchid() {
		return matchid;
	}

	public String getRuserid() {
		return ruserid;
	}

	public void setRuserid(String ruserid) {
		this.ruserid = ruserid;
	}

	public void setMatchid(Integer matchid) {
		this.matchid = matchid;
	}

	public String getSendAddress() {
		return sendAddress;
	}

	public void setSendAddress(String sendAddress) {
		this.sendAddress = sendAddress;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public Integer getMathId() {
		return mathId;
	}

	public void setMathId(Integer mathId) {
		this.mathId = mathId;
	}

	/**
	 * Boxes the primitive field, so the result is never null; with no setter called it returns
	 * 0.0. getLat and getLon behave the same way.
	 */
	public Double getDistance() {
		return distance;
	}

	/**
	 * Unboxes into the primitive field, so passing null throws NullPointerException instead of
	 * clearing the value; the Double setters for lat and lon do the same.
	 */
	public void setDistance(Double distance) {
		this.distance = distance;
	}

	public Double getLat() {
		return lat;
	}

	public void setLat(Double lat) {
		this.lat = lat;
	}

	public Double getLon() {
		return lon;
	}

	public void setLon(Double lon) {
		this.lon = lon;
	}

	public Integer getStatue() {
		return statue;
	}

	public void setStatue(Integer statue) {
		this.statue = statue;
	}

	public String getLastindicate() {
		return lastindicate;
	}

	public void setLastindicate(String lastindicate) {
		this.lastindicate = lastindicate;
	}

	public String getGoods() {
		return goods;
	}

	public void setGoods(String goods) {
		this.goods = goods;
	}

	public BigDecimal getSendPrice() {
		return sendPrice;
	}

	public void setSendPrice(BigDecimal sendPrice) {
		this.sendPrice = sendPrice;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public String getHelpbuyhour() {
		return helpbuyhour;
	}

	public void setHelpbuyhour(String helpbuyhour) {
		this.helpbuyhour = helpbuyhour;
	}

	public String getMailingAddress() {
		return mailingAddress;
	}

	public void setMailingAddress(String mailingAddress) {
		this.mailingAddress = mailingAddress;
	}

	public String getHelpsenditemcast() {
		return helpsenditemcast;
	}

	public void setHelpsenditemcast(String helpsenditemcast) {
		this.helpsenditemcast = helpsenditemcast;
	}

	public String getHelpsenditemweight() {
		return helpsenditemweight;
	}

	public void setHelpsenditemweight(String helpsenditemweight) {
		this.helpsenditemweight = helpsenditemweight;
	}

	public Integer getHelpsenditemvehicle() {
		return helpsenditemvehicle;
	}

	public void setHelpsenditemvehicle(Integer helpsenditemvehicle) {
		this.helpsenditemvehicle = helpsenditemvehicle;
	}

	public BigDecimal getTipPrice() {
		return TipPrice;
	}

	/**
	 * The parameter differs from the field TipPrice only in letter case, so the plain assignment
	 * reaches the field without this.
	 */
	public void setTipPrice(BigDecimal tipPrice) {
		TipPrice = tipPrice;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeadportrait() {
		return headportrait;
	}

	public void setHeadportrait(String headportrait) {
		this.headportrait = headportrait;
	}

	public Integer getRequiredid() {
		return requiredid;
	}

	public void setRequiredid(Integer requiredid) {
		this.requiredid = requiredid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public Integer getSkillid() {
		return skillid;
	}

	public void setSkillid(Integer skillid) {
		this.skillid = skillid;
	}

	public String getSkillname() {
		return skillname;
	}

	public void setSkillname(String skillname) {
		this.skillname = skillname;
	}

	public String getPublishtime() {
		return publishtime;
	}

	public void setPublishtime(String publishtime) {
		this.publishtime = publishtime;
	}

	public String getExpiredtime() {
		return expiredtime;
	}

	public void setExpiredtime(String expiredtime) {
		this.expiredtime = expiredtime;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public List<matchUserInfo> getMatchs() {
		return matchs;
	}

	public void setMatchs(List<matchUserInfo> matchs) {
		this.matchs = matchs;
	}

	public Boolean getBcertzhima() {
		return bcertzhima;
	}

	public void setBcertzhima(Boolean bcertzhima) {
		this.bcertzhima = bcertzhima;
	}

	public Boolean getBcertweibo() {
		return bcertweibo;
	}

	public void setBcertweibo(Boolean bcertweibo) {
		this.bcertweibo = bcertweibo;
	}

	public Boolean getBcertmobile() {
		return bcertmobile;
	}

	public void setBcertmobile(Boolean bcertmobile) {
		this.bcertmobile = bcertmobile;
	}

	public Boolean getBcertskill() {
		return bcertskill;
	}

	public void setBcertskill(Boolean bcertskill) {
		this.bcertskill = bcertskill;
	}

	public Boolean getBcertid() {
		return bcertid;
	}

	public void setBcertid(Boolean bcertid) {
		this.bcertid = bcertid;
	}

	@Override
	public String toString() {
		// Builds the text by string concatenation, so null fields print as null and matchs prints
		// through List.toString and each matchUserInfo.toString; status and suggestPrice do not
		// appear in the output.
		return "myRequiresInfo{" +
				"matchid=" + matchid +
				", requiredid=" + requiredid +
				", skillid=" + skillid +
				", skillname='" + skillname + '\'' +
				", publishtime='" + publishtime + '\'' +
				", expiredtime='" + expiredtime + '\'' +
				", desc='" + desc + '\'' +
				", userid='" + userid + '\'' +
				", goods='" + goods + '\'' +
				", sendPrice=" + sendPrice +
				", sendTime='" + sendTime + '\'' +
				", helpbuyhour='" + helpbuyhour + '\'' +
				", mailingAddress='" + mailingAddress + '\'' +
				", helpsenditemcast='" + helpsenditemcast + '\'' +
				", helpsenditemweight='" + helpsenditemweight + '\'' +
				", helpsenditemvehicle=" + helpsenditemvehicle +
				", TipPrice=" + TipPrice +
				", sex='" + sex + '\'' +
				", price='" + price + '\'' +
				", mySkillPrice='" + mySkillPrice + '\'' +
				", sendAddress='" + sendAddress + '\'' +
				", age='" + age + '\'' +
				", mathId=" + mathId +
				", distance=" + distance +
				", lat=" + lat +
				", lon=" + lon +
				", statue=" + statue +
				", lastindicate='" + lastindicate + '\'' +
				", nickname='" + nickname + '\'' +
				", headportrait='" + headportrait + '\'' +
				", ruserid='" + ruserid + '\'' +
				", matchs=" + matchs +
				", bcertzhima=" + bcertzhima +
				", bcertweibo=" + bcertweibo +
				", bcertmobile=" + bcertmobile +
				", bcertskill=" + bcertskill +
				", bcertid=" + bcertid +
				", orderNom='" + orderNom + '\'' +
				", dw='" + dw + '\'' +
				'}';
	}

	/**
	 * Inner rather than static, so each instance keeps a reference to an enclosing myRequiresInfo
	 * and needs one to be created; serializing a matchUserInfo also writes that enclosing object.
	 */
	public class matchUserInfo implements Serializable{
		public int matchid;
		public String userid;
		public String headImg;
		public String name;
		public Integer age;
		public BigDecimal price;
		public String dw;
		/**
		 * Unlike the outer class, distance here is a boxed Double and stays null until set.
		 */
		public Double distance;

		@Override
		public String toString() {
			return "matchUserInfo{" +
					"matchid=" + matchid +
					", userid='" + userid + '\'' +
					", headImg='" + headImg + '\'' +
					", name='" + name + '\'' +
					", age=" + age +
					", price=" + price +
					", dw='" + dw + '\'' +
					", distance=" + distance +
					'}';
		}

		public int getMatchid() {
			return matchid;
		}

		public void setMatchid(int matchid) {
			this.matchid = matchid;
		}

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public String getHeadImg() {
			return headImg;
		}

		public void setHeadImg(String headImg) {
			this.headImg = headImg;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public Integer getAge() {
			return age;
		}

		public void setAge(Integer age) {
			this.age = age;
		}

		public BigDecimal getPrice() {
			return price;
		}

		public void setPrice(BigDecimal price) {
			this.price = price;
		}

		public String getDw() {
			return dw;
		}

		public void setDw(String dw) {
			this.dw = dw;
		}

		public Double getDistance() {
			return distance;
		}

		public void setDistance(Double distance) {
			this.distance = distance;
		}
	}
}
