/*
 * Keeps the bank-slip tables in step through a status cycle. getListaBoleto gathers slips in
 * PENDENTE with their client and bank-account data. inserir records a remessa header with its
 * detail rows and moves those slips to REMESSA. rejeitaRemessa and rejeitaBoletoReceber move them
 * back to PENDENTE, and baixar settles the receivable, moves the slip from REMESSA to BAIXADO and
 * records a receipt. The getProx methods work out the next sequence numbers as the stored maximum
 * plus one, falling back to the contabancaria row. Every query goes through the connection
 * returned by the inherited getConnection.
 */
package Boleto;

import Conecxao.GenericDAO;

import Pagamento.PagamentoDao;
import Pagamento.Pagamento_2;

import Receber.ReceberDao;

import Recebimento.RecebimentoDao;
import Recebimento.Recebimento_2;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class BoletoRemRetDao extends GenericDAO{

    
    /**
     * Saves one remessa: the header first, then one detail row per list entry, then each listed
     * slip is moved to REMESSA. Autocommit is switched off around the three steps, so the commit
     * is the only point where the work is finalised. Any exception triggers a rollback and is
     * rethrown with the rollback message placed before the original message. The finally block
     * restores autocommit on both paths.
     */
    public void inserir(BoletoRemessa boletoRemRet, ArrayList<BoletoRemessaDet> lista) throws Exception {
        
        Connection com = this.getConnection();
        com.setAutoCommit(false);
        
        try {
            
            // Must run before inseriRemessaDet, because it stores the new header id on
            // boletoRemRet and every detail insert reads that id.
            this.inseriRemessa(boletoRemRet);
            this.inseriRemessaDet(lista, boletoRemRet);
            this.inseriBaixaBoletoReceber(lista);
            
            com.commit();
            
        } catch (Exception ex) {
            
            ex.printStackTrace();
            com.rollback();
            throw new Exception("ROLLBACK ATIVADO, ESTAR TRANSAÇÃO SERÁ DESFEITA\n"+ex.getMessage());
   
        }finally{
            
            com.setAutoCommit(true);
            
        }
        
    }
    
    /**
     * Inserts one boletoRemessa row, with all eleven columns taken from the object as given. It
     * then sets the object's id from Funcoes.getUltimoId, and inseriRemessaDet uses that id as the
     * foreign key.
     */
    public void inseriRemessa(BoletoRemessa boletoRemessa) throws Exception{
        
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "insert into boletoRemessa (id_empresa,id_contabancaria,id_usuarioremessa,remessa_sequencia,remessa_sequenciadia,remessa_datahora,remessa_nome,remessa_quantidade,remessa_total,retorno_datahora,status) values "
                        + "( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);"
        );

        stmt.setInt(1,boletoRemessa.getId_empresa());
        stmt.setInt(2,boletoRemessa.getId_contabancaria());
        stmt.setInt(3,boletoRemessa.getId_usuarioremessa());
        stmt.setInt(4,boletoRemessa.getRemessa_sequencia());
        stmt.setInt(5,boletoRemessa.getRemessa_sequenciadia());
        stmt.setString(6,boletoRemessa.getRemessa_datahora());
        stmt.setString(7,boletoRemessa.getRemessa_nome());
        stmt.setInt(8,boletoRemessa.getRemessa_quantidade());
        stmt.setDouble(9,boletoRemessa.getRemessa_total());
        stmt.setString(10,boletoRemessa.getRetorno_datahora());
        stmt.setString(11,boletoRemessa.getStatus());
        stmt.execute();
        stmt.close();

        // If this assignment were skipped, every detail row would be written with whatever id the
        // object held before the insert.
        boletoRemessa.setId(Funcoes.getUltimoId());
        
    }
    
    /**
     * Inserts one boletoRemessaDet row for each list entry, each prepared and closed separately.
     * An empty list inserts nothing. Every row gets the header's current id as id_boletoremessa,
     * so the header must already be saved with its id set. The retorno fields are written as they
     * stand on each entry.
     */
    public void inseriRemessaDet(ArrayList<BoletoRemessaDet> lista, BoletoRemessa boletoRemessa) throws Exception{
        
        for (BoletoRemessaDet boletoRemessaDet : lista) {
        
            String sql = "insert into boletoRemessaDet (id_boletoremessa,id_boletoreceber,id_receber,id_cliente,nosso_numero,nosso_numerotitulo,remessa_datavencimento,remessa_jurosforma,remessa_multaforma,remessa_juros,remessa_multa,remessa_valor,retorno_ocorrencia,retorno_motivo,retorno_dataocorrencia) values "
                        + "( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";

            PreparedStatement stmt = this.getConnection().prepareStatement(sql);

            stmt.setInt(1,boletoRemessa.getId());
            stmt.setInt(2,boletoRemessaDet.getId_boletoreceber());
            stmt.setInt(3,boletoRemessaDet.getId_receber());
            stmt.setInt(4,boletoRemessaDet.getId_cliente());
            stmt.setInt(5,boletoRemessaDet.getNosso_numero());
            stmt.setString(6,boletoRemessaDet.getNosso_numerotitulo());
            stmt.setString(7,boletoRemessaDet.getRemessa_datavencimento());
            stmt.setString(8,boletoRemessaDet.getRemessa_jurosforma());
            stmt.setString(9,boletoRemessaDet.getRemessa_multaforma());
            stmt.setDouble(10,boletoRemessaDet.getRemessa_juros());
            stmt.setDouble(11,boletoRemessaDet.getRemessa_multa());
            stmt.setDouble(12,boletoRemessaDet.getRemessa_valor());
            stmt.setString(13,boletoRemessaDet.getRetorno_ocorrencia());
            stmt.setString(14,boletoRemessaDet.getRetorno_motivo());
            stmt.setString(15,boletoRemessaDet.getRetorno_dataocorrencia());
            stmt.execute();
            stmt.close();

        }
        
    }
    
    /**
     * Sets each listed slip to REMESSA by its boletoreceber id. getListaBoleto only selects
     * PENDENTE slips, so this keeps them out of the next remessa. baixar only settles slips in
     * REMESSA, so this is also the state it needs.
     */
    public void inseriBaixaBoletoReceber(ArrayList<BoletoRemessaDet> lista) throws Exception{
        
        for (BoletoRemessaDet boletoRemessaDet : lista) {
        
            String sql = "UPDATE boletoreceber SET status = 'REMESSA' WHERE id = ?;";

            PreparedStatement stmt = this.getConnection().prepareStatement(sql);

            stmt.setInt(1,boletoRemessaDet.getId_boletoreceber());
            
            stmt.execute();
            stmt.close();

        }
            
    }

    /**
     * Inserts a single boletoReceber row with the status the caller supplies; the new row's id is
     * not read back. getListaBoleto only picks the row up for a remessa if that status is
     * PENDENTE.
     */
    public void inserirBoletoReceber(BoletoReceber boletoReceber) throws Exception{

        String sql = "insert into boletoReceber (id_empresa,id_receber,id_cliente,id_contaBancaria,id_usuario,nosso_numerotitulo,nosso_numero,nosso_numerodv,data_hora,status) values "
                    + "( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
        
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);
        
        stmt.setInt(1,boletoReceber.getId_empresa());
        stmt.setInt(2,boletoReceber.getId_receber());
        stmt.setInt(3,boletoReceber.getId_cliente());
        stmt.setInt(4,boletoReceber.getId_contaBancaria());
        stmt.setInt(5,boletoReceber.getId_usuario());
        stmt.setString(6,boletoReceber.getNosso_numerotitulo());
        stmt.setInt(7,boletoReceber.getNosso_numero());
        stmt.setString(8,boletoReceber.getNosso_numerodv());
        stmt.setString(9,boletoReceber.getData_hora());
        stmt.setString(10,boletoReceber.getStatus());
        stmt.execute();
        stmt.close();

    }
    
    /**
     * Settles each bank return in list order. For each one it updates and saves the receivable,
     * marks its slip BAIXADO, and inserts a receipt, all before moving to the next return.
     */
    public void baixar(ArrayList<BoletoRetorno> lista) throws Exception{
        
        for (BoletoRetorno r : lista) {
        
            // If the payment carries no surcharge, multa and juros both stay 0. If it does carry
            // one, Funcoes.descontoANBT gives the multa share and the rest of the surcharge becomes
            // juros. So multa_rec plus juros_rec always equals the surcharge.
            double multa_rec = 0;
            // Example: a surcharge of 5.00 where descontoANBT returns 2.00 as the multa leaves
            // 3.00 as juros.
            double juros_rec = 0;
            
            if(r.getAcrescimo()>0){
                
                multa_rec = Funcoes.descontoANBT(r.getAcrescimo(),CyroDor_2.getEmpresaSistema().getMulta());
                juros_rec = r.getAcrescimo() - multa_rec;
                
            }
            
            // The received date comes from the return's occurrence date, passed through
            // Funcoes.formataData. The receivable is then set as received for exactly the paid
            // amount, and its status becomes CR.
            r.getReceber().setData_rec(Funcoes.formataData(r.getData_ocorrencia(), "A", false));
            r.getReceber().setValor_rec(r.getValor_pago());
            r.getReceber().setMulta_rec(multa_rec);
            r.getReceber().setJuros_rec(juros_rec);
            r.getReceber().setValor_arec(r.getValor_pago());
            r.getReceber().setStatus("CR");
            
            // The receivable is saved before the slip and receipt updates, so those later steps
            // see it already settled.
            new ReceberDao().baixarBoletoReceber(r.getReceber());
            
            // The slip sent in the remessa is settled with its account.
            PreparedStatement stmt = this.getConnection().prepareStatement(
                    "UPDATE boletoreceber SET status = 'BAIXADO' WHERE status = 'REMESSA' AND id_receber = ?;"
            );
            // Only slips still in REMESSA for this receivable are changed, so slips that are
            // PENDENTE or CANCELADO keep their status.
            stmt.setInt(1, r.getId_receber());
            stmt.executeUpdate();
            stmt.close();
            
            // Looks up the payment method linked to the receivable; its pode_caixa flag decides
            // the cash register below.
            Pagamento_2 pagamento = new PagamentoDao().getPagamento(r.getReceber().getId_pagamento());
            
            Recebimento_2 recebimento = new Recebimento_2();
            recebimento.setId_pagamento(r.getReceber().getId_pagamento());
            recebimento.setId_empresa(r.getId_empresa());
            recebimento.setId_usuario(CyroDor_2.getUsuario().getId());
            recebimento.setId_controle(r.getReceber().getId());
            // The receipt goes to the PDV configuration's cash register only when the payment
            // method's pode_caixa is "S"; for any other value id_caixa is 0.
            recebimento.setId_caixa(((pagamento.getPode_caixa().equals("S")?CyroDor_2.getConfigPdv().getId_caixa():0)));
            recebimento.setTipo("FV");
            recebimento.setData_hora(Funcoes.getDataHoraSrv());
            recebimento.setValor(r.getValor_pago());
            // valor and valor_original are both the paid amount, so the receipt records the
            // surcharge as part of the value and not as a separate amount.
            recebimento.setValor_original(r.getValor_pago());
            
            new RecebimentoDao().inserir(recebimento);
            
        }
        
    }
    
    /**
     * Returns remessa headers whose remessa_datahora falls in the range, newest id first. Only the
     * date part is compared, and BETWEEN includes both ends, so a header stamped late on the final
     * day is still returned. The bounds are passed as strings for the database to read as dates.
     */
    public ArrayList<BoletoRemessa> getListaRemessa(String dataInicial, String dataFinal) throws Exception{
        
        ArrayList<BoletoRemessa> lista = new ArrayList();
        
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "SELECT * FROM boletoremessa WHERE DATE(remessa_datahora) BETWEEN ? AND ? ORDER BY id DESC;"
        );
        stmt.setString(1, dataInicial);
        stmt.setString(2, dataFinal);
        
        ResultSet rs = stmt.executeQuery();
        
        while(rs.next()){
            
            BoletoRemessa boletoRemessa = new BoletoRemessa();
            
            boletoRemessa.setId(rs.getInt("id"));
            boletoRemessa.setId_empresa(rs.getInt("id_empresa"));
            boletoRemessa.setId_contabancaria(rs.getInt("id_contabancaria"));
            boletoRemessa.setId_usuarioremessa(rs.getInt("id_usuarioremessa"));
            boletoRemessa.setRemessa_sequencia(rs.getInt("remessa_sequencia"));
            boletoRemessa.setRemessa_sequenciadia(rs.getInt("remessa_sequenciadia"));
            boletoRemessa.setRemessa_datahora(rs.getString("remessa_datahora"));
            boletoRemessa.setRemessa_nome(rs.getString("remessa_nome"));
            boletoRemessa.setRemessa_quantidade(rs.getInt("remessa_quantidade"));
            boletoRemessa.setRemessa_total(rs.getDouble("remessa_total"));
            boletoRemessa.setRetorno_datahora(rs.getString("retorno_datahora"));
            boletoRemessa.setStatus(rs.getString("status"));
            
            lista.add(boletoRemessa);
            
        }
        
        rs.close();
        stmt.close();
        
        return lista;
        
    }
    
    /**
     * Builds the detail entries for a new remessa. It selects every PENDENTE slip of the company
     * and bank account, joined with its receivable, client, bank account, and the company's city
     * and state. The inner joins list no condition of their own; the ON clause after the last join
     * holds every link condition at once. The entries come back without id or id_boletoremessa;
     * those are set when inserir saves them.
     */
    public ArrayList<BoletoRemessaDet> getListaBoleto(int id_empresa, int id_contabancaria) throws Exception{
        
        ArrayList<BoletoRemessaDet> lista = new ArrayList();
        
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "SELECT " +
                        "emp.cnpj,ctb.convenio,ctb.digito_agencia,ctb.variacao,est.uf,cid.nome,br.id,br.nosso_numerotitulo,br.nosso_numero,r.id,r.id_cliente,r.vencimento,r.valor_original,r.valor_original,emp.juros_diario,emp.multa,ROUND(((juros_diario/100) * valor_original),2) juros_valor,cli.tipo,cli.cpf_cnpj,cli.nome,cli.endereco,cli.numero,cli.bairro,cli.cep,ctb.conta,ctb.digito_conta,ctb.agencia,ctb.carteira " +
                        "FROM boletoreceber br " +
                        "inner join receber r " +
                        "inner join empresa emp " +
                        "inner join cliente cli " +
                        "inner join contabancaria ctb " +
                        "inner join cidades cid " +
                        "inner join estados est " +                        
                        "on br.id_cliente = cli.id " +
                        "and br.id_contabancaria = ctb.id " +
                        "and br.id_receber = r.id " +
                        "and br.id_empresa = emp.id " +
                        "and emp.id_cidades = cid.id " +
                        "and est.id = emp.id_estados " +
                        " where br.id_empresa = "+id_empresa+" and br.status = 'PENDENTE' and ctb.id = '"+id_contabancaria+"';"
        );
        
        ResultSet rs = stmt.executeQuery();
        
        while(rs.next()){
            
            BoletoRemessaDet boletoRemretDet = new BoletoRemessaDet();
            
            // Columns are read by table-qualified labels such as "r.id", because several joined
            // tables share names like id and nome.
            boletoRemretDet.setId_receber(rs.getInt("r.id"));
            boletoRemretDet.setId_boletoreceber(rs.getInt("br.id"));
            boletoRemretDet.setId_cliente(rs.getInt("r.id_cliente"));
            boletoRemretDet.setNosso_numero(rs.getInt("br.nosso_numero"));
            boletoRemretDet.setNosso_numerotitulo(rs.getString("br.nosso_numerotitulo"));
            boletoRemretDet.setRemessa_datavencimento(rs.getString("r.vencimento"));
            boletoRemretDet.setRemessa_valor(rs.getDouble("r.valor_original"));
            // Juros is sent as a fixed amount ("$") and multa as a percentage ("%"). This matches
            // the values below: juros_valor is already an amount, while emp.multa is passed as
            // stored.
            boletoRemretDet.setRemessa_jurosforma("$");
            boletoRemretDet.setRemessa_multaforma("%");
            // juros_valor is computed in SQL as the daily juros rate divided by 100, times the
            // original value, rounded to two places. Example: a rate of 0.5 on 200.00 gives 0.005
            // * 200 = 1.00.
            boletoRemretDet.setRemessa_juros(rs.getDouble("juros_valor"));
            boletoRemretDet.setRemessa_multa(rs.getDouble("emp.multa"));
            
            boletoRemretDet.setCliente_tipo(rs.getString("cli.tipo"));
            boletoRemretDet.setCliente_cpfcnpj(rs.getString("cli.cpf_cnpj"));
            boletoRemretDet.setCliente_nome(rs.getString("cli.nome"));
            boletoRemretDet.setCliente_endereco(rs.getString("cli.endereco"));
            boletoRemretDet.setCliente_numero(rs.getString("cli.numero"));
            boletoRemretDet.setCliente_bairro(rs.getString("cli.bairro"));
            boletoRemretDet.setCliente_cep(rs.getString("cli.cep"));
            boletoRemretDet.setCliente_cidade(rs.getString("cid.nome"));
            boletoRemretDet.setCliente_uf(rs.getString("est.uf"));
            
            boletoRemretDet.setContaBancaria_conta(rs.getString("ctb.conta"));
            boletoRemretDet.setContaBancaria_contadigito(rs.getString("ctb.digito_conta"));
            boletoRemretDet.setContaBancaria_agencia(rs.getString("ctb.agencia"));
            boletoRemretDet.setContaBancaria_agenciadigito(rs.getString("ctb.digito_agencia"));
            boletoRemretDet.setContaBancaria_carteira(rs.getString("ctb.carteira"));
            boletoRemretDet.setContaBancaria_convenio(rs.getString("ctb.convenio"));
            // The CNPJ stored here is the company's (emp.cnpj), not a field of the bank account.
            boletoRemretDet.setContaBancaria_cnpj(rs.getString("emp.cnpj"));
            boletoRemretDet.setContaBancaria_variacao(rs.getString("ctb.variacao"));
            
            lista.add(boletoRemretDet);
            
        }
        
        rs.close();
        stmt.close();
        
        return lista;
        
    }
    
    /**
     * Returns every detail row belonging to the remessa header whose id is passed, in the order
     * the database returns them. The list is empty when the header has no details.
     */
    public ArrayList<BoletoRemessaDet> getListaRemessaDet(int id_boletoRemessaDet) throws Exception{
        
        ArrayList<BoletoRemessaDet> lista = new ArrayList();
        
        String sql = "SELECT * FROM boletoremessadet where id_boletoremessa = '"+id_boletoRemessaDet+"';";
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);
        
        ResultSet rs = stmt.executeQuery();
        
        while(rs.next()){
            
            BoletoRemessaDet boletoRemessaDet = new BoletoRemessaDet();
            
            boletoRemessaDet.setId(rs.getInt("id"));
            boletoRemessaDet.setId_boletoremessa(rs.getInt("id_boletoremessa"));
            boletoRemessaDet.setId_boletoreceber(rs.getInt("id_boletoreceber"));
            boletoRemessaDet.setId_receber(rs.getInt("id_receber"));
            boletoRemessaDet.setId_cliente(rs.getInt("id_cliente"));
            boletoRemessaDet.setNosso_numero(rs.getInt("nosso_numero"));
            boletoRemessaDet.setNosso_numerotitulo(rs.getString("nosso_numerotitulo"));
            boletoRemessaDet.setRemessa_datavencimento(rs.getString("remessa_datavencimento"));
            boletoRemessaDet.setRemessa_jurosforma(rs.getString("remessa_jurosforma"));
            boletoRemessaDet.setRemessa_multaforma(rs.getString("remessa_multaforma"));
            boletoRemessaDet.setRemessa_juros(rs.getDouble("remessa_juros"));
            boletoRemessaDet.setRemessa_multa(rs.getDouble("remessa_multa"));
            boletoRemessaDet.setRemessa_valor(rs.getDouble("remessa_valor"));
            boletoRemessaDet.setRetorno_ocorrencia(rs.getString("retorno_ocorrencia"));
            boletoRemessaDet.setRetorno_motivo(rs.getString("retorno_motivo"));
            boletoRemessaDet.setRetorno_dataocorrencia(rs.getString("retorno_dataocorrencia"));
            
            lista.add(boletoRemessaDet);
            
        }
        
        rs.close();
        stmt.close();
        
        return lista;
        
    }
    
    /**
     * Sets only the header to CONFIRMADA; its details and slips keep their current state.
     */
    public void confirmaRemessa(int id_remessa) throws Exception{
        
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "update boletoremessa set status = 'CONFIRMADA' where id = ?;"
		);

		stmt.setInt(1, id_remessa);
		stmt.executeUpdate();
		stmt.close();
        
    }
    
    /**
     * Undoes a whole remessa. It marks the header and all its details REJEITADA, then returns each
     * of its slips to PENDENTE so getListaBoleto can offer them again. The try block has no
     * explicit commit. On success, the work is committed when the finally block switches
     * autocommit back on, because JDBC commits a pending transaction when auto-commit is
     * re-enabled. On failure, the work is rolled back and the exception is rethrown with the
     * rollback message.
     */
    public void rejeitaRemessa(int id_remessa) throws Exception{
        
        Connection com = this.getConnection();
        com.setAutoCommit(false);
        
        try {
            
            PreparedStatement stmt = this.getConnection().prepareStatement(
                    "update boletoremessa set status = 'REJEITADA' where id = ?;"
            );

            stmt.setInt(1, id_remessa);
            stmt.executeUpdate();
            stmt.close();
        
            stmt = this.getConnection().prepareStatement(
                    "UPDATE boletoRemessaDet SET retorno_ocorrencia = 'REJEITADA' WHERE id_boletoremessa = ?;"
            );

            stmt.setInt(1, id_remessa);
            stmt.executeUpdate();
            stmt.close();

            // The details are read after their ocorrencia has been updated; only their
            // id_boletoreceber values are used here.
            ArrayList<BoletoRemessaDet> listaRemessaDet = this.getListaRemessaDet(id_remessa);
            
            for (BoletoRemessaDet boletoRemessaDet : listaRemessaDet) {
                
                stmt = this.getConnection().prepareStatement(
                    "UPDATE boletoreceber SET status = 'PENDENTE' WHERE id = ?;"
                );

                stmt.setInt(1, boletoRemessaDet.getId_boletoreceber());
                stmt.executeUpdate();
                stmt.close();
                
            }
            
        } catch (Exception ex) {
            
            ex.printStackTrace();
            com.rollback();
            throw new Exception("ROLLBACK ATIVADO, ESTAR TRANSAÇÃO SERÁ DESFEITA\n"+ex.getMessage());
   
        }finally{
            
            com.setAutoCommit(true);
            
        }
                
    }
    
    /**
     * Marks a single detail row REJEITADA by its own id, leaving the header and the slip
     * untouched.
     */
    public void rejeitaRemessaDet(int id_remessaDet) throws Exception{
       
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "update boletoremessadet set retorno_ocorrencia = 'REJEITADA' where id = ?;"
        );

        stmt.setInt(1, id_remessaDet);
        stmt.executeUpdate();
        stmt.close();
        
    }
    
    /**
     * Returns every slip of the receivable to PENDENTE, whatever status each one had.
     */
    public void rejeitaBoletoReceber(int id_receber) throws Exception{
        
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "UPDATE boletoreceber SET status = 'PENDENTE' WHERE id_receber = ?;"
        );

        stmt.setInt(1, id_receber);
        stmt.executeUpdate();
        stmt.close();
           
    }
    
    /**
     * Sets CANCELADO on every boletoreceber row whose id_receber equals the argument.
     */
    public void cancelaBoletoReceber(int id_boletoReceber) throws Exception{
        
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "UPDATE boletoreceber SET status = 'CANCELADO' WHERE id_receber = ?;"
        );

        stmt.setInt(1, id_boletoReceber);
        stmt.executeUpdate();
        stmt.close();
           
    }
    
    /**
     * Stores the nosso número text on the receivable's numero_boleto; getReceberb later searches
     * that column.
     */
    public void nossoNumeroReceber(int id_receber, String nossoNumero) throws Exception{
        
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "UPDATE receber SET numero_boleto = ? WHERE id = ?;"
        );

        stmt.setString(1, nossoNumero);
        stmt.setInt(2, id_receber);
        stmt.executeUpdate();
        stmt.close();
           
    }
    
    /**
     * Returns the nosso_numero of an open (PENDENTE or REMESSA) slip for this receivable and
     * account, or 0 when there is none. With no ORDER BY, the first row the database returns wins
     * if several match.
     */
    public int getNossoNumero(int id_receber, int id_contabancaria) throws Exception{
        
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "SELECT nosso_numero FROM boletoreceber b where status in ('PENDENTE','REMESSA') and id_receber = '"+id_receber+"' and id_contabancaria = '"+id_contabancaria+"';"
        );

        ResultSet rs = stmt.executeQuery();
        int nn;
        
        if(rs.next()){
            nn = rs.getInt(1);
        } else {
            nn = 0;
        }
        
        rs.close();
        stmt.close();
        
        return nn;
           
    }
    
    /**
     * Next file sequence for the account: the highest remessa_sequencia plus one, e.g. a maximum
     * of 41 gives 42. When the account has no headers, MAX is NULL, which getInt reads as 0. The
     * value then comes from contabancaria.sequencia_remessa, used as stored without adding one.
     * The result is 0 if that row is missing too.
     */
    public int getProxSeqRemessa(int id_contaBancaria) throws Exception{
        
        int ret=0;
        
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "SELECT max(remessa_sequencia)+1 FROM boletoremessa where id_contaBancaria = '"+id_contaBancaria+"';"
        );

        ResultSet rs = stmt.executeQuery();

        if(rs.next()){
            
            if(rs.getInt(1)>0){
                
                ret = rs.getInt(1);
                
            }else{
                
                stmt = this.getConnection().prepareStatement(
                        "SELECT sequencia_remessa FROM contabancaria c where id = '"+id_contaBancaria+"';"
                );

                rs = stmt.executeQuery();
                
                if(rs.next())
                    ret = rs.getInt(1);
                
            }
           
        }
        
        rs.close();
        stmt.close();
        
        return ret;
    
    }
    
    /**
     * Daily counter per account: today's highest remessa_sequenciadia plus one, taking "today"
     * from the database server's now(). Example: a maximum of 3 today gives 4. The first remessa
     * of the day gets 1, because a NULL maximum is read as 0.
     */
    public int getProxSeqDiaria(int id_contaBancaria) throws Exception{
        
        int ret=0;
        
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "SELECT max(remessa_sequenciadia)+1 FROM boletoremessa where date(remessa_datahora) = date(now()) and id_contaBancaria = '"+id_contaBancaria+"';"
        );

        ResultSet rs = stmt.executeQuery();

        if(rs.next()){
            
            if(rs.getInt(1)>0){
                
                ret = rs.getInt(1);
                
            }else{
                
                ret = 1;
                
            }
           
        }
        
        rs.close();
        stmt.close();
        
        return ret;
    
    }
    
    /**
     * Same scheme for the next nosso número. It returns the account's highest
     * boletoreceber.nosso_numero plus one. With no slips yet, it returns
     * contabancaria.sequencia_nossonumero as stored, or 0 if that row is missing.
     */
    public int getProxSeqNossoNumero(int id_contaBancaria) throws Exception{
        
        int ret=0;
        
        PreparedStatement stmt = this.getConnection().prepareStatement(
                "SELECT max(nosso_numero)+1 FROM boletoreceber  where id_contabancaria = '"+id_contaBancaria+"';"
        );

        ResultSet rs = stmt.executeQuery();
        
        if(rs.next()){
            
            if(rs.getInt(1)>0){
                
                ret = rs.getInt(1);
                
            }else{
                
                stmt = this.getConnection().prepareStatement(
                    "SELECT sequencia_nossonumero FROM contabancaria c where id = '"+id_contaBancaria+"';"
                );

                rs = stmt.executeQuery();
                
                if(rs.next())
                    ret = rs.getInt(1);
                
            }
           
        }
        
        rs.close();
        stmt.close();
        
        return ret;
    
    }
    
    /**
     * Finds the receivable whose numero_boleto matches, returning its id or 0 if none. Adding 0 to
     * the parameter makes MySQL compare numerically, so leading zeros in the passed text do not
     * prevent a match.
     */
    public int getReceberb(String nosso_numero) throws Exception{
        
        PreparedStatement stmt = this.getConnection().prepareStatement(
            "select id from receber where numero_boleto = ?+0;"
        );
        stmt.setString(1, nosso_numero);

        ResultSet rs = stmt.executeQuery();

        if(rs.next()){
           
           return rs.getInt(1);
           
        }
        
        rs.close();
        stmt.close();
        
        return 0;
        
    }

    /**
     * Maps a nosso número from a return file to a receivable by exact match on nosso_numerotitulo
     * within the account. With several slips for the same number, the most recent (highest id)
     * wins; the result is 0 if none match.
     */
    public int getReceberId(String nossoNumero, int id_contaBancaria) throws Exception{
        
        int id_receber=0;
        
        String sql = "select id_receber from boletoreceber where nosso_numerotitulo = ? and id_contabancaria = '"+id_contaBancaria+"' order by id desc limit 1;";
        
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);
        stmt.setString(1, nossoNumero);
        
        ResultSet rs = stmt.executeQuery();
        
        if(rs.next()){
        
            id_receber = rs.getInt("id_receber");
        
        }
        
        rs.close();
        stmt.close();
        
        return id_receber;
        
    }
    
    /**
     * Same lookup for returns that carry the nosso número without its check digit. Each row's own
     * nosso_numerodv is appended to the parameter before comparing: passing "12345" matches a row
     * with nosso_numerodv "6" and nosso_numerotitulo "123456".
     */
    public int getReceberIdRetornoBrasil(String nossoNumero, int id_contaBancaria) throws Exception{
        
        int id_receber=0;
        
        String sql = "select id_receber from boletoreceber where nosso_numerotitulo = concat(?, nosso_numerodv) and id_contabancaria = '"+id_contaBancaria+"' order by id desc limit 1;";
        
        PreparedStatement stmt = this.getConnection().prepareStatement(sql);
        stmt.setString(1, nossoNumero);
        
        ResultSet rs = stmt.executeQuery();
        
        if(rs.next()){
        
            id_receber = rs.getInt("id_receber");
        
        }
        
        rs.close();
        stmt.close();
        
        return id_receber;
        
    }

     
}
