/*
 * Maps the MEMBERGOODS table, one row per goods a member holds, keyed by a MEMGOODSID value
 * generated on save. Member and goods are named by their code strings, not by associations, so
 * loading a row loads neither the member nor the goods. Quantity and status are plain ints that
 * read 0 until set.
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
 * 会员——商品的中间关系表
 */
@Entity
@Table(name = "MEMBERGOODS")
public class MemberGoods extends BaseEntity {
    /**
     * 中间关系记录的id字段
     */
    @Id
    @GeneratedValue(strategy=GenerationType.AUTO)
    @Column(name = "MEMGOODSID")
    protected Integer id;

    @Override
    public Integer getId()
    {
        // Null before the save; afterwards it is the only key, so DataJobsTest reads a MemberGoods
        // row back by this value and not by any code.
        return this.id;
    }

    @Override
    public void setId(Integer id)
    {
        this.id=id;
    }

    /**
     * 关联的会员编号和商品编号
     */
    @Column(name = "MEMBERCODE")
    private String memberCode;
    /**
     * The entity itself does not require either code; DataJobsTest saves a row with only a
     * quantity set and both codes null.
     */
    @Column(name = "GOODSCODE")
    private String goodsCode;

    /**
     * 商品的数量
     */
    @Column(name = "GOODSQUANTITY")
    private int goodsQuantity;

    /**
     * 商品状态
     */
    @Column(name = "MEMGOODSSTATUS")
    private int memGoodsStatus;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public int getGoodsQuantity() {
		return goodsQuantity;
	}

	/**
	 * Kept as given, with no check that it is positive.
	 */
	public void setGoodsQuantity(int goodsQuantity) {
		this.goodsQuantity = goodsQuantity;
	}

	public int getMemGoodsStatus() {
		return memGoodsStatus;
	}

	/**
	 * This class defines no named status values; any int is stored as passed.
	 */
	public void setMemGoodsStatus(int memGoodsStatus) {
		this.memGoodsStatus = memGoodsStatus;
	}
}
