/*
 * Reads and writes rows of the pagar table over JDBC on the connection inherited from GenericDAO,
 * copying each column into the Pagar_2 setter of the same name. inserir and alterar write all 32
 * data columns. cancelar, baixar, estornar and alterarParcela each change only a few, setting
 * status to CP or back to CA, or setting tipo to PC. The two getLista variants join fornecedor and
 * have SQL compute a day count against vencimento. Java then derives the corrected amounts, so
 * only records loaded through getLista carry dias, corrigido and jurosParcela.
 */
package Pagar;

import Conecxao.GenericDAO;

import Fornecedor.FornecedorDAO;

import Util.Funcoes;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * The class declares no fields. Every method prepares its own statement on getConnection(), so no
 * state carries over from one call to the next.
 */
public class PagarDao extends GenericDAO {

    /**
     * Adds one row built from every data field of pagar. The id column is not listed, so the table
     * decides its value.
     */
    public void inserir(Pagar_2 pagar) throws Exception {
        String sql = "insert into pagar (id_usuario,id_empresa,id_pagamento,id_planocontas,id_fornecedor,id_talbevex,tipo,status,documento,numero_nf,lancamento,emissao,vencimento,competencia,parcela,valor_original,valor,valor_desc,valor_pag,data_pag,juros_pag,multa_pag,multa,juros,agencia,conta,conciliado,numero_cheque,numero_boleto,historico,valor_arec,obs) " +
                "values ( ?, ?, ?, ?, ?," +
                " ?, ?, ?, ?, ?," +
                " ?, ?, ?, ?, ?," +
                " ?, ?, ?, ?, ?," +
                " ?, ?, ?, ?, ?," +
                " ?, ?, ?, ?, ?," +
                " ?, ?) ";
        
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        // Parameter indexes follow the column list in the SQL above one for one. Adding or moving
        // a column means adding a placeholder and renumbering every later set call.
        stmt.setInt(1, pagar.getId_usuario());
        stmt.setInt(2, pagar.getId_empresa());
        stmt.setInt(3, pagar.getId_pagamento());
        stmt.setInt(4, pagar.getId_planocontas());
        stmt.setInt(5, pagar.getId_fornecedor());
        stmt.setInt(6, pagar.getId_talbevex());
        stmt.setString(7, pagar.getTipo());
        stmt.setString(8, pagar.getStatus());
        stmt.setString(9, pagar.getDocumento());
        stmt.setString(10, pagar.getNumero_nf());
        stmt.setString(11, pagar.getLancamento());
        stmt.setString(12, pagar.getEmissao());
        stmt.setString(13, pagar.getVencimento());
        stmt.setString(14, pagar.getCompetencia());
        stmt.setString(15, pagar.getParcela());
        stmt.setDouble(16, pagar.getValor_original());
        stmt.setDouble(17, pagar.getValor());
        stmt.setDouble(18, pagar.getValor_desc());
        stmt.setDouble(19, pagar.getValor_pag());
        stmt.setString(20, pagar.getData_pag());
        stmt.setDouble(21, pagar.getJuros_pag());
        stmt.setDouble(22, pagar.getMulta_pag());
        stmt.setDouble(23, pagar.getMulta());
        stmt.setDouble(24, pagar.getJuros());
        stmt.setString(25, pagar.getAgencia());
        stmt.setString(26, pagar.getConta());
        stmt.setString(27, pagar.getConciliado());
        stmt.setString(28, pagar.getNumero_cheque());
        stmt.setString(29, pagar.getNumero_boleto());
        stmt.setString(30, pagar.getHistorico());
        stmt.setDouble(31, pagar.getValor_arec());
        stmt.setString(32, pagar.getObs());

        stmt.execute();
        stmt.close();
    }

    /**
     * Overwrites every data column of the row whose id equals pagar.getId(). Fields left at
     * default values in pagar are written as they are, so the caller should load the record first,
     * for example with getPagar, and change only what it needs.
     */
    public void alterar(Pagar_2 pagar) throws Exception {
        String sql = " update pagar set id_usuario = ?,"
                + "id_empresa = ?,"
                + "id_pagamento = ?,"
                + "id_planocontas = ?,"
                + "id_fornecedor = ?,"
                + "id_talbevex = ?,"
                + "tipo = ?,"
                + "status = ?,"
                + "documento = ?,"
                + "numero_nf = ?,"
                + "lancamento = ?,"
                + "emissao = ?,"
                + "vencimento = ?,"
                + "competencia = ?,"
                + "parcela = ?,"
                + "valor_original = ?,"
                + "valor = ?,"
                + "valor_desc = ?,"
                + "valor_pag = ?,"
                + "data_pag = ?,"
                + "juros_pag = ?,"
                + "multa_pag = ?,"
                + "multa = ?,"
                + "juros = ?,"
                + "agencia = ?,"
                + "conta = ?,"
                + "conciliado = ?,"
                + "numero_cheque = ?,"
                + "numero_boleto = ?,"
                + "historico = ?,"
                + "valor_arec = ?,"
                + "obs = ? where id = ? ;";
       
        PreparedStatement stmt = getConnection().prepareStatement(sql);

        stmt.setInt(1, pagar.getId_usuario());
        stmt.setInt(2, pagar.getId_empresa());
        stmt.setInt(3, pagar.getId_pagamento());
        stmt.setInt(4, pagar.getId_planocontas());
        stmt.setInt(5, pagar.getId_fornecedor());
        stmt.setInt(6, pagar.getId_talbevex());
        stmt.setString(7, pagar.getTipo());
        stmt.setString(8, pagar.getStatus());
        stmt.setString(9, pagar.getDocumento());
        stmt.setString(10, pagar.getNumero_nf());
        stmt.setString(11, pagar.getLancamento());
        stmt.setString(12, pagar.getEmissao());
        stmt.setString(13, pagar.getVencimento());
        stmt.setString(14, pagar.getCompetencia());
        stmt.setString(15, pagar.getParcela());
        stmt.setDouble(16, pagar.getValor_original());
        stmt.setDouble(17, pagar.getValor());
        stmt.setDouble(18, pagar.getValor_desc());
        stmt.setDouble(19, pagar.getValor_pag());
        stmt.setString(20, pagar.getData_pag());
        stmt.setDouble(21, pagar.getJuros_pag());
        stmt.setDouble(22, pagar.getMulta_pag());
        stmt.setDouble(23, pagar.getMulta());
        stmt.setDouble(24, pagar.getJuros());
        stmt.setString(25, pagar.getAgencia());
        stmt.setString(26, pagar.getConta());
        stmt.setString(27, pagar.getConciliado());
        stmt.setString(28, pagar.getNumero_cheque());
        stmt.setString(29, pagar.getNumero_boleto());
        stmt.setString(30, pagar.getHistorico());
        stmt.setDouble(31, pagar.getValor_arec());
        stmt.setString(32, pagar.getObs());
        // The row id is the 33rd placeholder because the where clause comes after the 32 set
        // clauses.
        stmt.setInt(33, pagar.getId());
        stmt.execute();
        stmt.close();
    }

    /**
     * Loads one record by primary key through pesquisar, with the id placed in the query text as a
     * quoted literal.
     */
    public Pagar_2 getPagar(int id) throws Exception {
        ResultSet rs = pesquisar("select * from pagar where id = '" + id + "';");
        Pagar_2 pagar = new Pagar_2();
        // When no row matches, no setter runs and the method returns the freshly constructed
        // Pagar_2 rather than null. Callers must tell a missing record apart from a real one
        // themselves.
        if (rs.next()) {
            pagar.setId(rs.getInt("id"));
            pagar.setId_usuario(rs.getInt("id_usuario"));
            pagar.setId_empresa(rs.getInt("id_empresa"));
            pagar.setId_pagamento(rs.getInt("id_pagamento"));
            pagar.setId_planocontas(rs.getInt("id_planocontas"));
            pagar.setId_fornecedor(rs.getInt("id_fornecedor"));
            pagar.setId_talbevex(rs.getInt("id_talbevex"));
            pagar.setTipo(rs.getString("tipo"));
            pagar.setStatus(rs.getString("status"));
            pagar.setDocumento(rs.getString("documento"));
            pagar.setNumero_nf(rs.getString("numero_nf"));
            pagar.setLancamento(rs.getString("lancamento"));
            pagar.setEmissao(rs.getString("emissao"));
            pagar.setVencimento(rs.getString("vencimento"));
            pagar.setCompetencia(rs.getString("competencia"));
            pagar.setParcela(rs.getString("parcela"));
            pagar.setValor_original(rs.getDouble("valor_original"));
            pagar.setValor(rs.getDouble("valor"));
            pagar.setValor_desc(rs.getDouble("valor_desc"));
            pagar.setValor_pag(rs.getDouble("valor_pag"));
            pagar.setData_pag(rs.getString("data_pag"));
            pagar.setJuros_pag(rs.getDouble("juros_pag"));
            pagar.setMulta_pag(rs.getDouble("multa_pag"));
            pagar.setMulta(rs.getDouble("multa"));
            pagar.setJuros(rs.getDouble("juros"));
            pagar.setAgencia(rs.getString("agencia"));
            pagar.setConta(rs.getString("conta"));
            pagar.setConciliado(rs.getString("conciliado"));
            pagar.setNumero_cheque(rs.getString("numero_cheque"));
            pagar.setNumero_boleto(rs.getString("numero_boleto"));
            pagar.setHistorico(rs.getString("historico"));
            pagar.setValor_arec(rs.getDouble("valor_arec"));
            pagar.setObs(rs.getString("obs"));

        }
        return pagar;
    }

    /**
     * Returns every record with tipo FE or FP, status CA and id_fornecedor above 2, in the order
     * the database returns them. Unlike getLista, it does not fill fornecedor, dias, corrigido or
     * jurosParcela.
     */
    public ArrayList<Pagar_2> getListaPagar() throws Exception {
        ArrayList<Pagar_2> lista = new ArrayList<>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from pagar where tipo in ('FE', 'FP') and status = 'CA' and id_fornecedor > 2;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Pagar_2 pagar = new Pagar_2();
            pagar.setId(rs.getInt("id"));
            pagar.setId_usuario(rs.getInt("id_usuario"));
            pagar.setId_empresa(rs.getInt("id_empresa"));
            pagar.setId_pagamento(rs.getInt("id_pagamento"));
            pagar.setId_planocontas(rs.getInt("id_planocontas"));
            pagar.setId_fornecedor(rs.getInt("id_fornecedor"));
            pagar.setId_talbevex(rs.getInt("id_talbevex"));
            pagar.setTipo(rs.getString("tipo"));
            pagar.setStatus(rs.getString("status"));
            pagar.setDocumento(rs.getString("documento"));
            pagar.setNumero_nf(rs.getString("numero_nf"));
            pagar.setLancamento(rs.getString("lancamento"));
            pagar.setEmissao(rs.getString("emissao"));
            pagar.setVencimento(rs.getString("vencimento"));
            pagar.setCompetencia(rs.getString("competencia"));
            pagar.setParcela(rs.getString("parcela"));
            pagar.setValor_original(rs.getDouble("valor_original"));
            pagar.setValor(rs.getDouble("valor"));
            pagar.setValor_desc(rs.getDouble("valor_desc"));
            pagar.setValor_pag(rs.getDouble("valor_pag"));
            pagar.setData_pag(rs.getString("data_pag"));
            pagar.setJuros_pag(rs.getDouble("juros_pag"));
            pagar.setMulta_pag(rs.getDouble("multa_pag"));
            pagar.setMulta(rs.getDouble("multa"));
            pagar.setJuros(rs.getDouble("juros"));
            pagar.setAgencia(rs.getString("agencia"));
            pagar.setConta(rs.getString("conta"));
            pagar.setConciliado(rs.getString("conciliado"));
            pagar.setNumero_cheque(rs.getString("numero_cheque"));
            pagar.setNumero_boleto(rs.getString("numero_boleto"));
            pagar.setHistorico(rs.getString("historico"));
            pagar.setValor_arec(rs.getDouble("valor_arec"));
            pagar.setObs(rs.getString("obs"));
            lista.add(pagar);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Lists up to 50 records with status CA for one company, skipping tipo PC, which cancelar
     * sets. The results are sorted by due date and then by supplier name.
     */
    public ArrayList<Pagar_2> getLista(int id_empresa) throws Exception {
        ArrayList<Pagar_2> lista = new ArrayList<>();

        // MySQL datediff(a, b) gives a minus b in days. For status CP, dias compares vencimento
        // with data_pag. Otherwise it compares vencimento with the current date, so a negative
        // value means the due date has passed. Since this query keeps only CA, the current-date
        // branch is the one used here.
        PreparedStatement stmt = getConnection().prepareStatement("select *, if(r.status = 'CP',"
                + "(select datediff(r.vencimento,r.data_pag)) ,"
                + "(select datediff(r.vencimento,curdate())) ) as dias "
                + "from pagar r inner join fornecedor f on r.id_fornecedor = f.id "
                + "where r.id_empresa = '" + id_empresa + "' and r.tipo <> 'PC' and r.status in ('CA') order by r.vencimento,f.nome limit 0,50;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Pagar_2 pagar = new Pagar_2();
            // Runs one extra supplier lookup per row through FornecedorDAO, even though the join
            // already brings the fornecedor columns.
            pagar.setFornecedor(new FornecedorDAO().getFornecedor(rs.getInt("id_fornecedor")));
            // select * returns both pagar and fornecedor columns, and names they share, such as
            // id, resolve to the first match by label. That match belongs to pagar because its
            // columns come first in the join.
            pagar.setId(rs.getInt("id"));
            pagar.setId_usuario(rs.getInt("id_usuario"));
            pagar.setId_empresa(rs.getInt("id_empresa"));
            pagar.setId_pagamento(rs.getInt("id_pagamento"));
            pagar.setId_planocontas(rs.getInt("id_planocontas"));
            pagar.setId_fornecedor(rs.getInt("id_fornecedor"));
            pagar.setId_talbevex(rs.getInt("id_talbevex"));
            pagar.setTipo(rs.getString("tipo"));
            pagar.setStatus(rs.getString("status"));
            pagar.setDocumento(rs.getString("documento"));
            pagar.setNumero_nf(rs.getString("numero_nf"));
            pagar.setLancamento(rs.getString("lancamento"));
            pagar.setEmissao(rs.getString("emissao"));
            pagar.setVencimento(rs.getString("vencimento"));
            pagar.setCompetencia(rs.getString("competencia"));
            pagar.setParcela(rs.getString("parcela"));
            pagar.setValor_original(rs.getDouble("valor_original"));
            pagar.setValor(rs.getDouble("valor"));
            pagar.setValor_desc(rs.getDouble("valor_desc"));
            pagar.setValor_pag(rs.getDouble("valor_pag"));
            pagar.setData_pag(rs.getString("data_pag"));
            pagar.setJuros_pag(rs.getDouble("juros_pag"));
            pagar.setMulta_pag(rs.getDouble("multa_pag"));
            pagar.setMulta(rs.getDouble("multa"));
            pagar.setJuros(rs.getDouble("juros"));
            pagar.setAgencia(rs.getString("agencia"));
            pagar.setConta(rs.getString("conta"));
            pagar.setConciliado(rs.getString("conciliado"));
            pagar.setNumero_cheque(rs.getString("numero_cheque"));
            pagar.setNumero_boleto(rs.getString("numero_boleto"));
            pagar.setHistorico(rs.getString("historico"));
            pagar.setValor_arec(rs.getDouble("valor_arec"));
            pagar.setObs(rs.getString("obs"));
            pagar.setDias(rs.getInt("dias"));
            // corrigido starts as valor and keeps that value unless the record is overdue.
            // jurosParcela is set only inside the branch below.
            pagar.setCorrigido(pagar.getValor());
            // For an overdue record, the amount returned by Funcoes.acrescimo for valor and juros
            // is multiplied by the number of days late. Multa is added only in this case. For
            // example, with dias -3, valor 100, multa 5 and acrescimo returning 2, jurosParcela
            // becomes 6 and corrigido becomes 6 + 100 + 5 = 111.
            if (pagar.getDias() < 0) {
                double desconto = Funcoes.acrescimo(pagar.getValor(), rs.getDouble("juros"));
                pagar.setCorrigido((desconto * (pagar.getDias() * -1)) + pagar.getValor() + rs.getDouble("multa"));
                pagar.setJurosParcela(desconto * (pagar.getDias() * -1));
            }
            lista.add(pagar);
        }

        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Same mapping and calculations as getLista(int), but the caller supplies the whole condition
     * after where, along with any ordering or limit. Pagar columns must be qualified with alias p
     * and fornecedor columns with alias f.
     */
    public ArrayList<Pagar_2> getLista(String where) throws Exception {
        ArrayList<Pagar_2> lista = new ArrayList<>();

        // Here no status filter is fixed, so for status CP dias measures vencimento against
        // data_pag. A record paid after its due date therefore gets a negative dias and a
        // corrigido with interest and multa.
        PreparedStatement stmt = getConnection().prepareStatement("select *, if(p.status = 'CP',"
                + "(select datediff(p.vencimento,p.data_pag)) ,"
                + "(select datediff(p.vencimento,curdate())) ) as dias "
                + "from pagar p inner join fornecedor f on p.id_fornecedor = f.id "
                + "where " + where);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Pagar_2 pagar = new Pagar_2();
            pagar.setFornecedor(new FornecedorDAO().getFornecedor(rs.getInt("id_fornecedor")));
            pagar.setId(rs.getInt("id"));
            pagar.setId_usuario(rs.getInt("id_usuario"));
            pagar.setId_empresa(rs.getInt("id_empresa"));
            pagar.setId_pagamento(rs.getInt("id_pagamento"));
            pagar.setId_planocontas(rs.getInt("id_planocontas"));
            pagar.setId_fornecedor(rs.getInt("id_fornecedor"));
            pagar.setId_talbevex(rs.getInt("id_talbevex"));
            pagar.setTipo(rs.getString("tipo"));
            pagar.setStatus(rs.getString("status"));
            pagar.setDocumento(rs.getString("documento"));
            pagar.setNumero_nf(rs.getString("numero_nf"));
            pagar.setLancamento(rs.getString("lancamento"));
            pagar.setEmissao(rs.getString("emissao"));
            pagar.setVencimento(rs.getString("vencimento"));
            pagar.setCompetencia(rs.getString("competencia"));
            pagar.setParcela(rs.getString("parcela"));
            pagar.setValor_original(rs.getDouble("valor_original"));
            pagar.setValor(rs.getDouble("valor"));
            pagar.setValor_desc(rs.getDouble("valor_desc"));
            pagar.setValor_pag(rs.getDouble("valor_pag"));
            pagar.setData_pag(rs.getString("data_pag"));
            pagar.setJuros_pag(rs.getDouble("juros_pag"));
            pagar.setMulta_pag(rs.getDouble("multa_pag"));
            pagar.setMulta(rs.getDouble("multa"));
            pagar.setJuros(rs.getDouble("juros"));
            pagar.setAgencia(rs.getString("agencia"));
            pagar.setConta(rs.getString("conta"));
            pagar.setConciliado(rs.getString("conciliado"));
            pagar.setNumero_cheque(rs.getString("numero_cheque"));
            pagar.setNumero_boleto(rs.getString("numero_boleto"));
            pagar.setHistorico(rs.getString("historico"));
            pagar.setValor_arec(rs.getDouble("valor_arec"));
            pagar.setObs(rs.getString("obs"));
            pagar.setDias(rs.getInt("dias"));
            pagar.setCorrigido(pagar.getValor());
            // Same overdue rule as in getLista(int). For example, dias -2 gives jurosParcela equal
            // to twice the acrescimo result, and corrigido equal to that plus valor plus multa.
            if (pagar.getDias() < 0) {
                double desconto = Funcoes.acrescimo(pagar.getValor(), rs.getDouble("juros"));
                pagar.setCorrigido((desconto * (pagar.getDias() * -1)) + pagar.getValor() + rs.getDouble("multa"));
                pagar.setJurosParcela(desconto * (pagar.getDias() * -1));
            }
            lista.add(pagar);
        }

        rs.close();
        stmt.close();
        return lista;
    }
    
    /**
     * Replaces historico and sets tipo to PC without changing status. That tipo alone keeps the
     * record out of getLista(int) and out of getListaPagar.
     */
    public void cancelar(Pagar_2 pagar) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update pagar set historico = ?,tipo = ? where id = ?;");
        stmt.setString(1, pagar.getHistorico());
        stmt.setString(2, "PC");
        stmt.setInt(3, pagar.getId());
        stmt.execute();
        stmt.close();
    }
    
    /**
     * Records a payment from the paid amounts, date and historico already set on pagar, and moves
     * status to CP. Afterwards the record no longer appears in getLista(int) or getListaPagar,
     * which both require CA.
     */
    public void baixar(Pagar_2 pagar) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update pagar set multa_pag = ?, data_pag = ?, valor_pag = ?, status = ?, juros_pag = ?, valor_arec = ?, historico = ? where id = ?;");
        stmt.setDouble(1, pagar.getMulta_pag());
        stmt.setString(2, pagar.getData_pag());
        stmt.setDouble(3, pagar.getValor_pag());
        // With status CP, later getLista(String) calls compute dias from data_pag, so data_pag
        // must be filled for the day count to be meaningful.
        stmt.setString(4, "CP");
        stmt.setDouble(5, pagar.getJuros_pag());
        stmt.setDouble(6, pagar.getValor_arec());
        stmt.setString(7, pagar.getHistorico());
        stmt.setDouble(8, pagar.getId());
        stmt.executeUpdate();
    }

    /**
     * Undoes a payment: valor_pag goes to 0, status returns to CA, data_pag is cleared and
     * historico is replaced. juros_pag, multa_pag and valor_arec keep the values baixar wrote.
     */
    public void estornar(int id_pagar,String historico) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update pagar set valor_pag = ?, status = ?, data_pag = ?, historico = ? where id = ?;");
        stmt.setDouble(1, 0);
        stmt.setString(2, "CA");
        stmt.setString(3, null);
        stmt.setString(4, historico);
        stmt.setInt(5, id_pagar);
        stmt.executeUpdate();

        // The second update changes, in the recebimento table, rows with tipo FE and id_controle
        // equal to this record's id to tipo PE. It runs after the pagar update as a separate
        // statement, so a failure here leaves the first update in place.
        stmt = getConnection().prepareStatement("update recebimento set tipo = ? where tipo = ? and id_controle = ?;");
        stmt.setString(1, "PE");
        stmt.setString(2, "FE");
        stmt.setInt(3, id_pagar);
        stmt.executeUpdate();
    }
    
     /**
      * Changes only the parcela text of one record and leaves every other column as it is.
      */
     public void alterarParcela(int id,String parcela) throws Exception{
    PreparedStatement stmt = getConnection().prepareStatement("update pagar set parcela = ? where id = ?;");
    stmt.setString(1, parcela);
    stmt.setInt(2, id);
    stmt.executeUpdate();
    stmt.close();
    }
    
}
