package Pdv;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;

import Inicializacao.Inicializacao;

/**
 * Gives the sales tests a fresh database of their own: drops it and lets the start create it
 * from schema.sql and point the session's connection at it.
 */
public class BancoTeste {

    public static void cria(String banco) throws Exception {
        CyroDor_2.getConexaoConfig().setBanco(banco);
        new GenericDAO().executarSql("drop database if exists " + banco);
        Inicializacao.iniciaBanco();
    }
}
