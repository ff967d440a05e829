/*
 * Maps one row of the GOODS table to a flat Hibernate entity that keeps its merchant as a plain
 * MERCHANTCODE string, not as a linked object. The mapping annotations sit on the fields, and @Id
 * is on goodsCode, so the GOODSCODE value identifies a row. The id field, mapped to GOODSID,
 * serves the getId and setId contract of BaseEntity.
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
@Table(name = "GOODS")
public class Goods extends BaseEntity {
    /**
     * 存储商品的id字段
     */
    @GeneratedValue(strategy=GenerationType.AUTO)
    @Column(name = "GOODSID")
    protected Integer id;

    /**
     * Returns the GOODSID value, which is null until it is set or loaded.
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
     * 商品的编号
     */
    @Id
    @Column(name = "GOODSCODE")
    private String goodsCode;

    /**
     * 商品的商户号
     */
    @Column(name = "MERCHANTCODE")
    private String merchantCode;

    /**
     * 商品的价格
     */
    @Column(name = "GOODSPRICE")
    private int goodsPrice;

    /**
     * 商品的库存
     */
    @Column(name = "GOODSINVENTORYNUMBERS")
    private int goodsInventoryNumbers;

    
	public String getGoodsCode() {
		return goodsCode;
	}

	/**
	 * goodsCode is the assigned identifier, so it must be set before a new row is saved.
	 */
	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	/**
	 * The price is a whole int, and no unit or scale is applied to it here.
	 */
	public int getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(int goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public int getGoodsInventoryNumbers() {
		return goodsInventoryNumbers;
	}

	public void setGoodsInventoryNumbers(int goodsInventoryNumbers) {
		this.goodsInventoryNumbers = goodsInventoryNumbers;
	}
}
