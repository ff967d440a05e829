/*
 * Runnable demo built on HandleServiceHibernate's inherited proxy manager and session factory. It
 * saves member M1, two merchants, one goods item per merchant and the link rows between M1 and the
 * goods through proxied DAOs. It then loads M1 through MemberQuery and prints every goods item M1
 * holds, along with its merchant.
 */
package com.dortera.elbases.example;

import com.dortera.elbases.daos.GoodsDAO;
import com.dortera.elbases.daos.MemberDAO;
import com.dortera.elbases.daos.MemberGoodsDAO;
import com.dortera.elbases.daos.MerchantDAO;
import com.dortera.elbases.entities.Goods;
import com.dortera.elbases.entities.Member;
import com.dortera.elbases.entities.MemberGoods;
import com.dortera.elbases.entities.Merchant;
import com.dortera.elbases.queries.MemberQuery;
import com.dortera.elbases.queryentities.Member4Query;
import com.dortera.elbases.queryentities.MemberGoods4Query;
import com.dortera.elbases.utils.HandleServiceHibernate;

/**
 * 示例：保存商户、商品、会员及其持有的商品，再通过MemberQuery列出会员的商品和商户
 */
public class MemberGoodsExample extends HandleServiceHibernate {

    public static void main(String[] args) {
        new MemberGoodsExample().run();
    }

    private void run() {
        // Each DAO is a proxy built over the shared factory, so its @Transactional methods run in
        // a transaction; the factory is passed on to the DAO's constructor.
        MerchantDAO merchantDAO = hibernateHandleAnnotationProxyManager.getProxy(MerchantDAO.class, sessionFactory);
        GoodsDAO goodsDAO = hibernateHandleAnnotationProxyManager.getProxy(GoodsDAO.class, sessionFactory);
        MemberDAO memberDAO = hibernateHandleAnnotationProxyManager.getProxy(MemberDAO.class, sessionFactory);
        MemberGoodsDAO memberGoodsDAO = hibernateHandleAnnotationProxyManager.getProxy(MemberGoodsDAO.class, sessionFactory);

        Member member = new Member();
        member.setMemberCode("M1");
        member.setMemberName("Alice");
        // Action code 0 with no query string saves the passed entity; the member gets only a code
        // and a name, so its fund and score are stored as 0.
        memberDAO.handleDataSource(member, null, 0);
        for (int i = 1; i <= 2; i++) {
            Merchant merchant = new Merchant();
            merchant.setMerchantCode("S" + i);
            // The merchant is saved before its goods because goods with an unknown merchant code
            // are refused, as DataJobsTest's goodsOfUnknownMerchantIsRefused shows.
            merchantDAO.handleDataSource(merchant, null, 0);
            Goods goods = new Goods();
            goods.setGoodsCode("G" + i);
            goods.setMerchantCode("S" + i);
            // Loop values give goods G1 at price 10 held in quantity 1 and goods G2 at price 20
            // held in quantity 2.
            goods.setGoodsPrice(10 * i);
            goodsDAO.handleDataSource(goods, null, 0);
            MemberGoods memberGoods = new MemberGoods();
            memberGoods.setMemberCode("M1");
            memberGoods.setGoodsCode("G" + i);
            memberGoods.setGoodsQuantity(i);
            memberGoodsDAO.handleDataSource(memberGoods, null, 0);
        }
        // The saves are done; the session is closed before MemberQuery runs, the same order
        // DataJobsTest follows before its own MemberQuery checks.
        memberDAO.close();

        MemberQuery memberQuery = new MemberQuery(sessionFactory);
        // A null entity with an HQL string selects by query; getOs then holds the matching
        // Member4Query rows, here only M1.
        memberQuery.queryDataSource(null, "from Member4Query where memberCode = 'M1'");
        for (Member4Query found : memberQuery.getOs()) {
            for (MemberGoods4Query held : found.getMembergoods()) {
                // Walks from the member to each held link row, then to its goods and that goods'
                // merchant; for i = 2 this prints "Alice holds 2 x G2 (price 20) from merchant
                // S2".
                System.out.println(found.getMemberName() + " holds " + held.getGoodsQuantity() + " x "
                        + held.getGoods().getGoodsCode() + " (price " + held.getGoods().getGoodsPrice()
                        + ") from merchant " + held.getGoods().getMerchant().getMerchantCode());
            }
        }
        memberQuery.close();
    }
}
