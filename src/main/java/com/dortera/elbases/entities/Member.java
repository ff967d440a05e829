/*
 * Maps the MEMBER table to a member record with a name, an int fund and an int score, keyed by the
 * MEMBERCODE string that the caller assigns. The inherited id accessors read and write the
 * separate MEMBERID column, which is not the primary key.
 */
package com.dortera.elbases.entities;

import com.dortera.elbases.bases.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 对应于数据库表中的信息
 */
@Entity
@Table(name = "MEMBER")
public class Member extends BaseEntity {
    /**
     * 存储会员的id字段
     */
    @GeneratedValue(strategy=GenerationType.AUTO)
    @Column(name = "MEMBERID")
    protected Integer id;

    /**
     * Lookups by primary key use memberCode rather than this value, as in DataJobsTest's
     * readBack(Member.class, "SAVE-M").
     */
    @Override
    public Integer getId()
    {
        return this.id;
    }

    @Override
    public void setId(Integer id)
    {
        this.id=id;
    }

    /**
     * 会员的编号
     */
    @Id
    @Column(name = "MEMBERCODE")
    private String memberCode;

    /**
     * 会员的名称
     */
    @Column(name = "MEMBERNAME")
    private String memberName;

    /**
     * 会员的资金
     */
    @Column(name = "MEMBERFUND")
    private int memberFund;

    /**
     * 会员的积分
     */
    @Column(name = "MEMBERSCORE")
    private int memberScore;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public int getMemberFund() {
		return memberFund;
	}

	/**
	 * Stored as given with no range check, so zero and negative amounts pass; a member saved
	 * without a fund stores 0.
	 */
	public void setMemberFund(int memberFund) {
		this.memberFund = memberFund;
	}

	public int getMemberScore() {
		return memberScore;
	}

	/**
	 * Same as the fund: any int is kept, and the default is 0.
	 */
	public void setMemberScore(int memberScore) {
		this.memberScore = memberScore;
	}
}
