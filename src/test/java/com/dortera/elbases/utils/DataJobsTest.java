/*
 * Runs each data operation through proxied DAOs and MemberQuery against the factory that
 * HandleServiceHibernate provides, then checks the stored result with readBack, which reads in a
 * session of its own. Action codes as these tests use them: 0 saves, 1 deletes, 2 updates, 3 fills
 * getTs with every match and 4 fills getT with one; each can take an entity or an HQL string.
 * Every test uses its own prefix for merchant, goods and member codes, so the keys of one test
 * never match another's, and closeThreadSession runs after each test.
 */
package com.dortera.elbases.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dortera.elbases.daos.CustomerDAO;
import com.dortera.elbases.daos.GoodsDAO;
import com.dortera.elbases.daos.MemberDAO;
import com.dortera.elbases.daos.MemberGoodsDAO;
import com.dortera.elbases.daos.MerchantDAO;
import com.dortera.elbases.daos.SysusersDAO;
import com.dortera.elbases.daos.UserDAO;
import com.dortera.elbases.entities.Customer;
import com.dortera.elbases.entities.Goods;
import com.dortera.elbases.entities.Member;
import com.dortera.elbases.entities.MemberGoods;
import com.dortera.elbases.entities.Merchant;
import com.dortera.elbases.entities.Sysusers;
import com.dortera.elbases.entities.User;
import com.dortera.elbases.queries.MemberQuery;
import com.dortera.elbases.queryentities.Member4Query;
import com.dortera.elbases.queryentities.MemberGoods4Query;
import com.dortera.elcommons.transactional.SingleThreadHibernateSessionHolder;
import com.dortera.elcommons.utils.Transactional;

import java.io.Serializable;
import java.util.Set;
import java.util.TreeSet;

import javax.persistence.PersistenceException;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.junit.After;
import org.junit.Test;

/**
 * 通过代理DAO和MemberQuery运行各项数据操作，并从新的session读回结果
 */
public class DataJobsTest extends HandleServiceHibernate {

    public static class FailingGoodsDAO extends GoodsDAO {
        public FailingGoodsDAO(SessionFactory sessionFactory) {
            super(sessionFactory);
        }

        /**
         * The save and the throw run inside one intercepted call, so the exception arrives after
         * the row was written within the transaction.
         */
        @Transactional
        public void saveThenFail(Goods goods) {
            handleDataSource(goods, null, 0);
            throw new IllegalStateException("after save");
        }
    }

    @After
    public void closeThreadSession() {
        // Runs after every test and closes this thread's session, so session state from one test
        // does not carry into the next.
        SingleThreadHibernateSessionHolder.getSession(sessionFactory).close();
    }

    private <D> D dao(Class<D> type) {
        // Results are kept on the DAO object (getT, getTs), so a test keeps the returned DAO in a
        // local whenever a later line must read what an earlier call loaded.
        return hibernateHandleAnnotationProxyManager.getProxy(type, sessionFactory);
    }

    private <E> E readBack(Class<E> type, Serializable id) {
        // Opens a separate session and closes it on return, so the check reads what was written to
        // the database instead of objects cached in a DAO's session; Session.get gives null when
        // no row has that key.
        try (Session session = sessionFactory.openSession()) {
            return session.get(type, id);
        }
    }

    private Goods goods(String goodsCode, String merchantCode, int price) {
        Goods goods = new Goods();
        goods.setGoodsCode(goodsCode);
        goods.setMerchantCode(merchantCode);
        goods.setGoodsPrice(price);
        return goods;
    }

    //保存商户及其商品
    private void saveGoods(String merchantCode, String... goodsCodes) {
        Merchant merchant = new Merchant();
        merchant.setMerchantCode(merchantCode);
        // The merchant goes first because goods naming an unknown merchant are refused; every
        // goods item is priced 10, a value the HQL update test relies on for the row it leaves
        // alone.
        assertTrue(dao(MerchantDAO.class).handleDataSource(merchant, null, 0));
        for (String goodsCode : goodsCodes) {
            assertTrue(dao(GoodsDAO.class).handleDataSource(goods(goodsCode, merchantCode, 10), null, 0));
        }
    }

    @Test
    public void savesRecordsOfEachEntity() {
        saveGoods("SAVE-S", "SAVE-G");
        Member member = new Member();
        member.setMemberCode("SAVE-M");
        member.setMemberName("Ann");
        dao(MemberDAO.class).handleDataSource(member, null, 0);
        MemberGoods memberGoods = new MemberGoods();
        memberGoods.setMemberCode("SAVE-M");
        memberGoods.setGoodsCode("SAVE-G");
        memberGoods.setGoodsQuantity(3);
        dao(MemberGoodsDAO.class).handleDataSource(memberGoods, null, 0);
        Customer customer = new Customer();
        Sysusers sysusers = new Sysusers();
        User user = new User();
        // Customer, Sysusers and User have no fields besides the generated id, so saving an empty
        // instance is enough, and the save fills in the id that readBack uses afterwards.
        assertTrue(dao(CustomerDAO.class).handleDataSource(customer, null, 0));
        dao(SysusersDAO.class).handleDataSource(sysusers, null, 0);
        dao(UserDAO.class).handleDataSource(user, null, 0);

        assertNotNull(readBack(Merchant.class, "SAVE-S"));
        assertEquals("SAVE-S", readBack(Goods.class, "SAVE-G").getMerchantCode());
        assertEquals("Ann", readBack(Member.class, "SAVE-M").getMemberName());
        // MemberGoods is read back by its generated id, while Merchant, Goods and Member are read
        // back by their codes, matching each entity's key.
        assertEquals(3, readBack(MemberGoods.class, memberGoods.getId()).getGoodsQuantity());
        assertNotNull(readBack(Customer.class, customer.getId()));
        assertNotNull(readBack(Sysusers.class, sysusers.getId()));
        assertNotNull(readBack(User.class, user.getId()));
    }

    @Test
    public void updatesAnEntity() {
        saveGoods("UPD-S", "UPD-G");
        GoodsDAO goodsDAO = dao(GoodsDAO.class);
        // Action 4 with HQL loads the single match into getT; changing that loaded object and
        // passing it back with action 2 writes the new price.
        goodsDAO.handleDataSource(null, "from Goods where goodsCode = 'UPD-G'", 4);
        goodsDAO.getT().setGoodsPrice(55);
        assertTrue(goodsDAO.handleDataSource(goodsDAO.getT(), null, 2));
        // readBack uses its own session, so 55 here proves the update reached the database and was
        // not just set on the loaded object.
        assertEquals(55, readBack(Goods.class, "UPD-G").getGoodsPrice());
    }

    @Test
    public void hqlUpdateChangesOnlyTheNamedRow() {
        saveGoods("HQL-S", "HQL-G1", "HQL-G2");
        // Action 2 with an HQL string runs it as an update statement; HQL-G2 keeps the price of 10
        // that saveGoods gave it, which shows only the named row changed.
        assertTrue(dao(GoodsDAO.class).handleDataSource(null, "update Goods set goodsPrice = 99 where goodsCode = 'HQL-G1'", 2));
        assertEquals(99, readBack(Goods.class, "HQL-G1").getGoodsPrice());
        assertEquals(10, readBack(Goods.class, "HQL-G2").getGoodsPrice());
    }

    @Test
    public void deletesByEntityAndByHql() {
        saveGoods("DEL-S", "DEL-G1", "DEL-G2", "DEL-G3");
        GoodsDAO goodsDAO = dao(GoodsDAO.class);
        goodsDAO.handleDataSource(null, "from Goods where goodsCode = 'DEL-G1'", 4);
        // Action 1 deletes either the loaded entity or the rows matched by an HQL delete; DEL-G3
        // is touched by neither and must remain.
        assertTrue(goodsDAO.handleDataSource(goodsDAO.getT(), null, 1));
        assertTrue(goodsDAO.handleDataSource(null, "delete from Goods where goodsCode = 'DEL-G2'", 1));
        assertNull(readBack(Goods.class, "DEL-G1"));
        assertNull(readBack(Goods.class, "DEL-G2"));
        assertNotNull(readBack(Goods.class, "DEL-G3"));
    }

    @Test
    public void queriesManyByHqlAndById() {
        saveGoods("MANY-S", "MANY-G1", "MANY-G2");
        GoodsDAO goodsDAO = dao(GoodsDAO.class);
        // The ordering makes the list MANY-G1 then MANY-G2, so index 1 holds MANY-G2.
        assertTrue(goodsDAO.handleDataSource(null, "from Goods where merchantCode = 'MANY-S' order by goodsCode", 3));
        assertEquals("MANY-G2", goodsDAO.getTs().get(1).getGoodsCode());
        assertEquals(2, goodsDAO.getTs().size());

        Customer customer = new Customer();
        CustomerDAO customerDAO = dao(CustomerDAO.class);
        customerDAO.handleDataSource(customer, null, 0);
        Customer wanted = new Customer();
        wanted.setId(customer.getId());
        // An entity with only its id set, passed with action 3, is looked up by that key; the
        // list's first element is the saved customer.
        assertTrue(customerDAO.handleDataSource(wanted, null, 3));
        assertEquals(customer.getId(), customerDAO.getTs().get(0).getId());

        //以编号为主键的实体按其主键查询
        Merchant merchant = new Merchant();
        merchant.setMerchantCode("MANY-S");
        MerchantDAO merchantDAO = dao(MerchantDAO.class);
        assertTrue(merchantDAO.handleDataSource(merchant, null, 3));
        assertEquals("MANY-S", merchantDAO.getTs().get(0).getMerchantCode());
    }

    @Test
    public void queriesOneByHqlAndById() {
        saveGoods("ONE-S", "ONE-G1", "ONE-G2");
        GoodsDAO goodsDAO = dao(GoodsDAO.class);
        assertTrue(goodsDAO.handleDataSource(null, "from Goods where goodsCode = 'ONE-G2'", 4));
        assertEquals("ONE-G2", goodsDAO.getT().getGoodsCode());

        MemberGoods memberGoods = new MemberGoods();
        memberGoods.setGoodsQuantity(7);
        MemberGoodsDAO memberGoodsDAO = dao(MemberGoodsDAO.class);
        // Saved with only a quantity of 7 and both codes null, then found again by a fresh
        // instance carrying just the generated id.
        memberGoodsDAO.handleDataSource(memberGoods, null, 0);
        MemberGoods wanted = new MemberGoods();
        wanted.setId(memberGoods.getId());
        assertTrue(memberGoodsDAO.handleDataSource(wanted, null, 4));
        assertEquals(7, memberGoodsDAO.getT().getGoodsQuantity());

        Member member = new Member();
        member.setMemberCode("ONE-M");
        member.setMemberName("Bo");
        MemberDAO memberDAO = dao(MemberDAO.class);
        memberDAO.handleDataSource(member, null, 0);
        // The thread's session is closed and a new DAO is fetched below, so the member is found
        // through a session other than the one that saved it.
        closeThreadSession();
        Member wantedMember = new Member();
        wantedMember.setMemberCode("ONE-M");
        memberDAO = dao(MemberDAO.class);
        assertTrue(memberDAO.handleDataSource(wantedMember, null, 4));
        assertEquals("Bo", memberDAO.getT().getMemberName());

        //查询语句查不到记录时答false
        assertFalse(memberDAO.handleDataSource(null, "from Member where memberCode = 'ONE-NONE'", 4));
        // getT holds null after the failed lookup rather than keeping the earlier result, member
        // Bo.
        assertNull(memberDAO.getT());
    }

    @Test
    public void memberQueryListsMemberGoodsWithMerchants() {
        saveGoods("MQ-S1", "MQ-G1");
        saveGoods("MQ-S2", "MQ-G2");
        Member member = new Member();
        member.setMemberCode("MQ-M");
        dao(MemberDAO.class).handleDataSource(member, null, 0);
        for (String goodsCode : new String[] {"MQ-G1", "MQ-G2"}) {
            MemberGoods memberGoods = new MemberGoods();
            memberGoods.setMemberCode("MQ-M");
            memberGoods.setGoodsCode(goodsCode);
            dao(MemberGoodsDAO.class).handleDataSource(memberGoods, null, 0);
        }
        // All saves are finished and their session closed before MemberQuery reads the member and
        // its goods.
        closeThreadSession();

        MemberQuery memberQuery = new MemberQuery(sessionFactory);
        assertTrue(memberQuery.queryDataSource(null, "from Member4Query where memberCode = 'MQ-M'"));
        // A TreeSet sorts the entries, so the comparison string does not depend on the order in
        // which getMembergoods returns them: "MQ-G1@MQ-S1" sorts before "MQ-G2@MQ-S2".
        Set<String> held = new TreeSet<String>();
        for (MemberGoods4Query memberGoods : memberQuery.getOs().get(0).getMembergoods()) {
            held.add(memberGoods.getGoods().getGoodsCode() + "@" + memberGoods.getGoods().getMerchant().getMerchantCode());
        }
        assertEquals("[MQ-G1@MQ-S1, MQ-G2@MQ-S2]", held.toString());

        Member4Query wanted = new Member4Query();
        wanted.setMemberCode("MQ-M");
        MemberQuery byEntity = new MemberQuery(sessionFactory);
        // Querying by an entity with only memberCode set and no HQL finds the same member with its
        // 2 held goods.
        assertTrue(byEntity.queryDataSource(wanted, null));
        assertEquals(2, byEntity.getOs().get(0).getMembergoods().size());
    }

    @Test
    public void transactionalMethodThatThrowsLeavesNothing() {
        // Only the merchant is saved, so TX-G's merchant exists, and TX-G can be missing
        // afterwards only because the failing transaction was rolled back.
        saveGoods("TX-S");
        try {
            dao(FailingGoodsDAO.class).saveThenFail(goods("TX-G", "TX-S", 10));
            fail();
        } catch (IllegalStateException expected) {
        }
        assertNull(readBack(Goods.class, "TX-G"));
    }

    @Test
    public void goodsOfUnknownMerchantIsRefused() {
        try {
            // FK-NONE was never saved as a merchant; the save must throw PersistenceException and
            // leave no goods row behind.
            dao(GoodsDAO.class).handleDataSource(goods("FK-G", "FK-NONE", 10), null, 0);
            fail();
        } catch (PersistenceException expected) {
        }
        assertNull(readBack(Goods.class, "FK-G"));
    }

    @Test
    public void closeEmptiesResultsAndNewDaoGetsNewSession() {
        saveGoods("CLOSE-S", "CLOSE-G");
        GoodsDAO goodsDAO = dao(GoodsDAO.class);
        goodsDAO.handleDataSource(null, "from Goods where goodsCode = 'CLOSE-G'", 3);
        // close answers true, empties getTs and closes the DAO's session.
        assertTrue(goodsDAO.close());
        assertTrue(goodsDAO.getTs().isEmpty());
        assertFalse(goodsDAO.session.isOpen());

        GoodsDAO next = dao(GoodsDAO.class);
        // A new DAO gets a different, open session and still finds 1 row, so close dropped only
        // the in-memory results, not the stored goods.
        assertTrue(next.handleDataSource(null, "from Goods where goodsCode = 'CLOSE-G'", 3));
        assertNotSame(goodsDAO.session, next.session);
        assertEquals(1, next.getTs().size());
    }

    @Test
    public void noEntityAndNoHqlAnswersFalse() {
        GoodsDAO goodsDAO = dao(GoodsDAO.class);
        // Checks every action code from 0 to 4: with neither an entity nor an HQL string each one
        // answers false, and so does MemberQuery.
        for (int actionCode = 0; actionCode <= 4; actionCode++) {
            assertFalse(goodsDAO.handleDataSource(null, null, actionCode));
        }
        assertFalse(new MemberQuery(sessionFactory).queryDataSource(null, null));
    }
}
