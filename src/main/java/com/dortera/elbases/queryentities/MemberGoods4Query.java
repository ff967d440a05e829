/*
 * Maps MEMBERGOODS, the link table between members and goods, where each row records a quantity
 * and a status for one member and goods pair. Unlike the other query entities, the @Id here is the
 * generated MEMGOODSID, so Hibernate assigns the key when a row is saved.
 */
package com.dortera.elbases.queryentities;

import com.dortera.elbases.bases.BaseEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * 会员——商品的中间关系表
 */
@Entity
@Table(name = "MEMBERGOODS")
public class MemberGoods4Query extends BaseEntity {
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
        // Returns null for a row that has not yet been saved, since the key is only generated
        // then.
        return this.id;
    }

    @Override
    public void setId(Integer id)
    {
        this.id=id;
    }

    /**
     * 关联的会员和商品
     */
    @ManyToOne
    @JoinColumn(name = "MEMBERCODE")
    private Member4Query member;
    @ManyToOne
    @JoinColumn(name = "GOODSCODE")
    private Goods4Query goods;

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



	public int getGoodsQuantity() {
		return goodsQuantity;
	}

	public void setGoodsQuantity(int goodsQuantity) {
		this.goodsQuantity = goodsQuantity;
	}

	/**
	 * The status is a raw int, and its values are not interpreted here.
	 */
	public int getMemGoodsStatus() {
		return memGoodsStatus;
	}

	public void setMemGoodsStatus(int memGoodsStatus) {
		this.memGoodsStatus = memGoodsStatus;
	}

    public Member4Query getMember() {
        return member;
    }

    public void setMember(Member4Query member) {
        this.member = member;
    }

    public Goods4Query getGoods() {
        return goods;
    }

    public void setGoods(Goods4Query goods) {
        this.goods = goods;
    }
}
