/*
 * Reads and writes bank-account records in the contabancaria table, using ContaBancariaLC objects
 * to carry the data both ways. Each method gets a connection from the inherited getConnection and
 * prepares a single SQL statement. The two writers bind 27 data columns, and the three readers
 * read those columns plus id, all in the same column order. On the normal path each method closes
 * its result set and statement before returning. inserir and alterar write a whole record at once,
 * while the three readers copy every column of each matched row into a new ContaBancariaLC.
 */
package ContaBancaria;

import Conecxao.GenericDAO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Data-access class whose connection comes from GenericDAO; its methods depend on nothing set by
 * one another and may be called in any order.
 */
public class ContaBancariaDao extends GenericDAO{
    /**
     * Inserts one new row from every field of the object except id, which is not in the column
     * list, so whatever the object holds in id is ignored here.
     */
    public void inserir(ContaBancariaLC contaBancaria ) throws Exception{
        
        PreparedStatement stmt = null;
        
        // Columns and placeholders are matched by position, 27 of each, so adding or reordering a
        // column means changing this list, the placeholder count and the setString indexes below
        // together.
        stmt = getConnection().prepareStatement("insert into contabancaria "
                + "(banco,codigo_banco,conta,digito_conta,agencia,digito_agencia,inf_pagamento,"
                + "inf_sacador,inf_1,inf_2,inf_3,inf_4,inf_7,inf_8,tipo,carteira,"
                + "convenio,layout,variacao,nosso_numero,codigo_cedente,codigo_empresa,"
                + "codigo_beneficiario,codigo_postoagencia,sequencia_remessa,sequencia_nossonumero,ativo)"
                + " values ( ?, ?, ?, ?, ?,"
                + " ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
                + " ?, ?, ?, ?, ?, ?, ?, ?, ?,"
                + " ?, ?, ?);");
        // Indexes 1 to 27 follow the column order above exactly; every value is bound as text,
        // matching the String fields of ContaBancariaLC.
        stmt.setString(1, contaBancaria.getBanco());
        stmt.setString(2, contaBancaria.getCodigo_banco());
        stmt.setString(3, contaBancaria.getConta());
        stmt.setString(4, contaBancaria.getDigito_conta());
        stmt.setString(5, contaBancaria.getAgencia());
        stmt.setString(6, contaBancaria.getDigito_agencia());
        stmt.setString(7, contaBancaria.getInf_pagamento());
        stmt.setString(8, contaBancaria.getInf_sacador());
        stmt.setString(9, contaBancaria.getInf_1());
        stmt.setString(10, contaBancaria.getInf_2());
        stmt.setString(11, contaBancaria.getInf_3());
        stmt.setString(12, contaBancaria.getInf_4());
        stmt.setString(13, contaBancaria.getInf_7());
        stmt.setString(14, contaBancaria.getInf_8());
        stmt.setString(15, contaBancaria.getTipo());
        stmt.setString(16, contaBancaria.getCarteira());
        stmt.setString(17, contaBancaria.getConvenio());
        stmt.setString(18, contaBancaria.getLayout());
        stmt.setString(19, contaBancaria.getVariacao());
        stmt.setString(20, contaBancaria.getNosso_numero());
        stmt.setString(21, contaBancaria.getCodigo_cedente());
        stmt.setString(22, contaBancaria.getCodigo_empresa());
        stmt.setString(23, contaBancaria.getCodigo_beneficiario());
        stmt.setString(24, contaBancaria.getCodigo_postoagencia());
        stmt.setString(25, contaBancaria.getSequencia_remessa());
        stmt.setString(26, contaBancaria.getSequencia_nossonumero());
        stmt.setString(27, contaBancaria.getAtivo());
        // The boolean result of execute is not used; a database failure reaches the caller as the
        // exception the method declares.
        stmt.execute();
        stmt.close();
    }
    
    /**
     * Rewrites all 27 data columns of the row whose id equals the object's id, so any field left
     * unset in the object is written too; load the record with getContaBancaria first and change
     * only what is needed.
     */
    public void  alterar(ContaBancariaLC contaBancaria) throws Exception{
        
        
        PreparedStatement stmt = null;
        
        
         // The set list uses the same column order as inserir, so placeholders 1 to 27 carry the
         // same indexes in both methods and the id filter is placeholder 28.
         stmt = getConnection().prepareStatement("update contabancaria set banco = ?,codigo_banco = ?,conta = ?,digito_conta = ?,agencia = ?,"
                 + "digito_agencia = ?,inf_pagamento = ?,inf_sacador = ?,inf_1 = ?,inf_2 = ?,"
                 + "inf_3 = ?,inf_4 = ?,inf_7 = ?,inf_8 = ?,tipo = ?,"
                 + "carteira = ?,convenio = ?,layout = ?,variacao = ?,nosso_numero = ?,"
                 + "codigo_cedente = ?,codigo_empresa = ?,codigo_beneficiario = ?,codigo_postoagencia = ?,sequencia_remessa = ?,"
                 + "sequencia_nossonumero = ?,ativo = ? where id = ?;");
        stmt.setString(1, contaBancaria.getBanco());
        stmt.setString(2, contaBancaria.getCodigo_banco());
        stmt.setString(3, contaBancaria.getConta());
        stmt.setString(4, contaBancaria.getDigito_conta());
        stmt.setString(5, contaBancaria.getAgencia());
        stmt.setString(6, contaBancaria.getDigito_agencia());
        stmt.setString(7, contaBancaria.getInf_pagamento());
        stmt.setString(8, contaBancaria.getInf_sacador());
        stmt.setString(9, contaBancaria.getInf_1());
        stmt.setString(10, contaBancaria.getInf_2());
        stmt.setString(11, contaBancaria.getInf_3());
        stmt.setString(12, contaBancaria.getInf_4());
        stmt.setString(13, contaBancaria.getInf_7());
        stmt.setString(14, contaBancaria.getInf_8());
        stmt.setString(15, contaBancaria.getTipo());
        stmt.setString(16, contaBancaria.getCarteira());
        stmt.setString(17, contaBancaria.getConvenio());
        stmt.setString(18, contaBancaria.getLayout());
        stmt.setString(19, contaBancaria.getVariacao());
        stmt.setString(20, contaBancaria.getNosso_numero());
        stmt.setString(21, contaBancaria.getCodigo_cedente());
        stmt.setString(22, contaBancaria.getCodigo_empresa());
        stmt.setString(23, contaBancaria.getCodigo_beneficiario());
        stmt.setString(24, contaBancaria.getCodigo_postoagencia());
        stmt.setString(25, contaBancaria.getSequencia_remessa());
        stmt.setString(26, contaBancaria.getSequencia_nossonumero());
        stmt.setString(27, contaBancaria.getAtivo());
        // The id is bound last because the where clause follows the 27 set columns; an id that
        // matches no row changes nothing and the method still returns normally, since the
        // affected-row count is not checked.
        stmt.setInt(28, contaBancaria.getId());
        stmt.execute();
        stmt.close();
    }
    
    /**
     * Loads one record by id; when no row matches, the returned object is the freshly constructed
     * one, with id 0 and every other field null, so callers can test getId() == 0 for not found.
     */
    public ContaBancariaLC getContaBancaria(int id) throws Exception{
        ContaBancariaLC contaBancaria = new ContaBancariaLC();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        // The int id is written into the SQL text as a quoted literal rather than bound, so the
        // database compares id against a string such as '42' and no setInt call is needed.
        stmt = getConnection().prepareStatement("select * from contabancaria where id = '" + id + "';");
        rs = stmt.executeQuery();
        // An if rather than a while copies only the first matching row, so at most one record
        // comes back even if several rows shared the id.
        if (rs.next()) {
            contaBancaria.setId(rs.getInt("id"));
            contaBancaria.setBanco(rs.getString("banco"));
            contaBancaria.setCodigo_banco(rs.getString("codigo_banco"));
            contaBancaria.setConta(rs.getString("conta"));
            contaBancaria.setDigito_conta(rs.getString("digito_conta"));
            contaBancaria.setAgencia(rs.getString("agencia"));
            contaBancaria.setDigito_agencia(rs.getString("digito_agencia"));
            contaBancaria.setInf_pagamento(rs.getString("inf_pagamento"));
            contaBancaria.setInf_sacador(rs.getString("inf_sacador"));
            contaBancaria.setInf_1(rs.getString("inf_1"));
            contaBancaria.setInf_2(rs.getString("inf_2"));
            contaBancaria.setInf_3(rs.getString("inf_3"));
            contaBancaria.setInf_4(rs.getString("inf_4"));
            contaBancaria.setInf_7(rs.getString("inf_7"));
            contaBancaria.setInf_8(rs.getString("inf_8"));
            contaBancaria.setTipo(rs.getString("tipo"));
            contaBancaria.setCarteira(rs.getString("carteira"));
            contaBancaria.setConvenio(rs.getString("convenio"));
            contaBancaria.setLayout(rs.getString("layout"));
            contaBancaria.setVariacao(rs.getString("variacao"));
            contaBancaria.setNosso_numero(rs.getString("nosso_numero"));
            contaBancaria.setCodigo_cedente(rs.getString("codigo_cedente"));
            contaBancaria.setCodigo_empresa(rs.getString("codigo_empresa"));
            contaBancaria.setCodigo_beneficiario(rs.getString("codigo_beneficiario"));
            contaBancaria.setCodigo_postoagencia(rs.getString("codigo_postoagencia"));
            contaBancaria.setSequencia_remessa(rs.getString("sequencia_remessa"));
            contaBancaria.setSequencia_nossonumero(rs.getString("sequencia_nossonumero"));
            contaBancaria.setAtivo(rs.getString("ativo"));  
        

        }
        // The result set is closed before its statement, and both before returning, because the
        // object already holds every column value it needs.
        rs.close();
        stmt.close();
        return contaBancaria;
    }
    
    /**
     * Searches with one string that may be either an id or the start of a bank name; returns an
     * empty list, never null, when nothing matches.
     */
    public ArrayList<ContaBancariaLC> getListaPesquisar(String idBanco) throws Exception {
        
        ArrayList<ContaBancariaLC> lista = new ArrayList<>();
             
        PreparedStatement stmt = null;
        ResultSet rs = null;
         // A row appears once if it matches either condition, even when it matches both, because
         // the two tests are joined by or in one where clause.
         stmt = getConnection().prepareStatement("select * from contabancaria "
                 + "where id = ? or banco like ?;"); 
        // The same string is bound as text against id, leaving the conversion to the database; for
        // "5" the row with id 5 matches, and so does any bank whose name starts with "5".
        stmt.setString(1, idBanco);
        // Appending % makes a prefix match: "Ban" finds "Banco X" but not "O Banco", and an empty
        // string becomes "%", which matches every row whose banco is not null.
        stmt.setString(2, idBanco + "%");
        rs = stmt.executeQuery();
        
        // Each row gets its own new ContaBancariaLC; reusing one object would leave every list
        // entry pointing at the last row read.
        while (rs.next()) {
            ContaBancariaLC contaBancaria = new ContaBancariaLC();
            contaBancaria.setId(rs.getInt("id"));
            contaBancaria.setBanco(rs.getString("banco"));
            contaBancaria.setCodigo_banco(rs.getString("codigo_banco"));
            contaBancaria.setConta(rs.getString("conta"));
            contaBancaria.setDigito_conta(rs.getString("digito_conta"));
            contaBancaria.setAgencia(rs.getString("agencia"));
            contaBancaria.setDigito_agencia(rs.getString("digito_agencia"));
            contaBancaria.setInf_pagamento(rs.getString("inf_pagamento"));
            contaBancaria.setInf_sacador(rs.getString("inf_sacador"));
            contaBancaria.setInf_1(rs.getString("inf_1"));
            contaBancaria.setInf_2(rs.getString("inf_2"));
            contaBancaria.setInf_3(rs.getString("inf_3"));
            contaBancaria.setInf_4(rs.getString("inf_4"));
            contaBancaria.setInf_7(rs.getString("inf_7"));
            contaBancaria.setInf_8(rs.getString("inf_8"));
            contaBancaria.setTipo(rs.getString("tipo"));
            contaBancaria.setCarteira(rs.getString("carteira"));
            contaBancaria.setConvenio(rs.getString("convenio"));
            contaBancaria.setLayout(rs.getString("layout"));
            contaBancaria.setVariacao(rs.getString("variacao"));
            contaBancaria.setNosso_numero(rs.getString("nosso_numero"));
            contaBancaria.setCodigo_cedente(rs.getString("codigo_cedente"));
            contaBancaria.setCodigo_empresa(rs.getString("codigo_empresa"));
            contaBancaria.setCodigo_beneficiario(rs.getString("codigo_beneficiario"));
            contaBancaria.setCodigo_postoagencia(rs.getString("codigo_postoagencia"));
            contaBancaria.setSequencia_remessa(rs.getString("sequencia_remessa"));
            contaBancaria.setSequencia_nossonumero(rs.getString("sequencia_nossonumero"));
            contaBancaria.setAtivo(rs.getString("ativo"));  
            // Rows are appended in whatever order the database returns them, since the query has
            // no order by.
            lista.add(contaBancaria);
        }
        rs.close();
        stmt.close();
        return lista;
        
    }
    
    /**
     * Returns every row whose ativo column holds the text '1', so rows with any other value or
     * null are left out; the list is empty, not null, when none qualify.
     */
    public ArrayList<ContaBancariaLC> getListaAtivos() throws Exception{
        ArrayList<ContaBancariaLC> lista = new ArrayList<>();
      
        PreparedStatement stmt = null;
        ResultSet rs = null;
        // ativo is compared as the string '1', matching its String type throughout, so inserir and
        // alterar must store exactly "1" for a record to appear here.
        stmt = getConnection().prepareStatement("select * from contabancaria where ativo = '1'");
        rs = stmt.executeQuery();
        
        // Same column-to-field copy as getContaBancaria and getListaPesquisar; a column added to
        // the table must be mapped in all three readers and both writers.
        while (rs.next()) {
            ContaBancariaLC contaBancaria = new ContaBancariaLC();
            contaBancaria.setId(rs.getInt("id"));
            contaBancaria.setBanco(rs.getString("banco"));
            contaBancaria.setCodigo_banco(rs.getString("codigo_banco"));
            contaBancaria.setConta(rs.getString("conta"));
            contaBancaria.setDigito_conta(rs.getString("digito_conta"));
            contaBancaria.setAgencia(rs.getString("agencia"));
            contaBancaria.setDigito_agencia(rs.getString("digito_agencia"));
            contaBancaria.setInf_pagamento(rs.getString("inf_pagamento"));
            contaBancaria.setInf_sacador(rs.getString("inf_sacador"));
            contaBancaria.setInf_1(rs.getString("inf_1"));
            contaBancaria.setInf_2(rs.getString("inf_2"));
            contaBancaria.setInf_3(rs.getString("inf_3"));
            contaBancaria.setInf_4(rs.getString("inf_4"));
            contaBancaria.setInf_7(rs.getString("inf_7"));
            contaBancaria.setInf_8(rs.getString("inf_8"));
            contaBancaria.setTipo(rs.getString("tipo"));
            contaBancaria.setCarteira(rs.getString("carteira"));
            contaBancaria.setConvenio(rs.getString("convenio"));
            contaBancaria.setLayout(rs.getString("layout"));
            contaBancaria.setVariacao(rs.getString("variacao"));
            contaBancaria.setNosso_numero(rs.getString("nosso_numero"));
            contaBancaria.setCodigo_cedente(rs.getString("codigo_cedente"));
            contaBancaria.setCodigo_empresa(rs.getString("codigo_empresa"));
            contaBancaria.setCodigo_beneficiario(rs.getString("codigo_beneficiario"));
            contaBancaria.setCodigo_postoagencia(rs.getString("codigo_postoagencia"));
            contaBancaria.setSequencia_remessa(rs.getString("sequencia_remessa"));
            contaBancaria.setSequencia_nossonumero(rs.getString("sequencia_nossonumero"));
            contaBancaria.setAtivo(rs.getString("ativo"));  
            lista.add(contaBancaria);
        }
        rs.close();
        stmt.close();

        // Statement and result set are already closed, so the returned list holds only plain
        // objects with no tie to the open query.
        return lista;
    }
    
}
