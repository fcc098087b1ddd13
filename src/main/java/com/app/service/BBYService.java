package com.app.service;

/**
 * 应用的后台服务(AppConfig.service): 前台通知与AppServiceMain的工作都在AppService中
 */
public class BBYService extends AppService {
}
