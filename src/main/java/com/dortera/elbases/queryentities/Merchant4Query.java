/*
 * Maps the MERCHANT table with the same columns and the same MERCHANTCODE key as Merchant, as a
 * second entity class in the query-entity package beside Member4Query and MemberGoods4Query. Both
 * classes therefore read and write the same rows.
 */
package com.dortera.elbases.queryentities;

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
@Table(name = "MERCHANT")
public class Merchant4Query extends BaseEntity {
    /**
     * 存储商户的id字段
     */
    @GeneratedValue(strategy=GenerationType.AUTO)
    @Column(name = "MERCHANTID")
    protected Integer id;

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
     * 商户的编号
     */
    @Id
    @Column(name = "MERCHANTCODE")
    private String merchantCode;

	public String getMerchantCode() {
		return merchantCode;
	}

	/**
	 * The code is the only mapped column besides the id, so an instance found by its code carries
	 * nothing more.
	 */
	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}
}
