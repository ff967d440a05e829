/*
 * Maps the SYSUSERS table with only a SYSUSERSID key, generated when the row is saved and read
 * through the overridden BaseEntity id accessors.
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
@Table(name = "SYSUSERS")
public class Sysusers extends BaseEntity {
    /**
     * 存储系统用户的id字段
     */
    @Id
    @GeneratedValue(strategy=GenerationType.AUTO)
    @Column(name = "SYSUSERSID")
    protected Integer id;

    @Override
    public Integer getId()
    {
        // Null for a new instance until it is saved; DataJobsTest then reads the row back by this
        // value.
        return this.id;
    }

    @Override
    public void setId(Integer id)
    {
        this.id=id;
    }
}
