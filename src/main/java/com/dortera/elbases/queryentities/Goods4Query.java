/*
 * Maps the same GOODS table as Goods, but for joined queries. Instead of a merchant code string,
 * it holds a Merchant4Query reference through MERCHANTCODE. It also links to the MemberGoods4Query
 * rows that share its GOODSCODE. As in Goods, @Id is on goodsCode, so GOODSCODE identifies a row,
 * and id maps GOODSID for the BaseEntity contract.
 */
package com.dortera.elbases.queryentities;

import com.dortera.elbases.bases.BaseEntity;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * 对应于数据库表中的信息
 */
@Entity
@Table(name = "GOODS")
public class Goods4Query extends BaseEntity {
    /**
     * 存储商品的id字段
     */
    @GeneratedValue(strategy=GenerationType.AUTO)
    @Column(name = "GOODSID")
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
     * 商品的编号
     */
    @Id
    @Column(name = "GOODSCODE")
    private String goodsCode;

    @OneToMany
    @JoinColumn(name = "GOODSCODE")
    private Set<MemberGoods4Query> memberGoodses;

    /**
     * Unlike the set in Member4Query, this field has no initial value, so a newly built instance
     * returns null here until the set is assigned or loaded.
     */
    public Set<MemberGoods4Query> getMemberGoodses() {
        return memberGoodses;
    }

    public void setMemberGoodses(Set<MemberGoods4Query> memberGoodses) {
        this.memberGoodses = memberGoodses;
    }

    /**
     * 商品所属的商户
     */
    @ManyToOne
    @JoinColumn(name = "MERCHANTCODE")
    private Merchant4Query merchant;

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

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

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

    public Merchant4Query getMerchant() {
        return merchant;
    }

    public void setMerchant(Merchant4Query merchant) {
        this.merchant = merchant;
    }
}
