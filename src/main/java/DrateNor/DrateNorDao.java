/*
 * Stores and reads credit records in the dratenor table and their movements in drateNorDet,
 * running JDBC statements on the connection from GenericDAO. After inserir runs its insert, it
 * sets the record's id from Funcoes.getUltimoId, and gerarCodigoDrateNor and the detail rows both
 * depend on that id. The balance is changed only inside the database, by inseriDebitoDrateNor and
 * inseriCreditoDrateNor, which subtract or add a detail's valor to the stored saldo.
 * inseriNovoContasReceber settles a sale's open receivables against a returned amount. When the
 * return exceeds them, it writes the leftover into the DrateNor it is given, so a later inserir
 * can store that object.
 */
package DrateNor;

import Conecxao.GenericDAO;

import Util.Funcoes;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Every read method reuses and returns the shared fields drateNor, listaDrateNor and
 * listaDrateNorDet, so a list returned earlier is cleared and refilled by the next call on the
 * same instance.
 */
public class DrateNorDao extends GenericDAO {

    /**
     * Each read method assigns a freshly built object here for every row, so objects returned by
     * earlier calls are not overwritten, only the field's reference changes.
     */
    private DrateNor_2 drateNor = new DrateNor_2();
    private ArrayList<DrateNor_2> listaDrateNor = new ArrayList<>();
    private ArrayList<DrateNorDet> listaDrateNorDet = new ArrayList<>();
    private DrateNorDet drateNorDet = new DrateNorDet();
    /**
     * Written only by inseriNovoContasReceber: the rounded sum of open amounts on installments
     * whose payment has pode_vercredito "S".
     */
    private double totalParcelasCA = 0.0;
    /**
     * Rounded sum of amounts already received across all of the sale's installments, each capped
     * at that installment's original value.
     */
    private double totalParcelasCR = 0.0;
    /**
     * Counts the installments that were added into totalParcelasCA.
     */
    private int numeroParcelasCA = 0;
    /**
     * Counts installments with any received amount above zero.
     */
    private int numeroParcelasCR = 0;

    /**
     * One receivable row joined with its payment. The rows are kept in memory so the totals pass
     * and the update pass can both scan them after the single query.
     */
    private static class ParcelaReceber {

        private int id;
        private double valorOriginal;
        private double valorRecebido;
        private String podeVerCredito;
    }

    /**
     * Stores all sixteen columns exactly as the object holds them, including the cancel fields,
     * which are normally empty for a new record.
     */
    public void inserir(DrateNor_2 drateNor) throws Exception {
        String sql = ("insert into drateNor (id_empresa,id_usuario,id_venda,id_usuariocancelou,codigo,total_dev,total_ca,total_cr,valor,saldo,data_hora,dh_cancelou,motivo_cancelou,data_validade,status,obs)"
                + " values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ");
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1, drateNor.getId_empresa());
        stmt.setInt(2, drateNor.getId_usuario());
        stmt.setInt(3, drateNor.getId_venda());
        stmt.setInt(4, drateNor.getId_usuariocancelou());
        stmt.setString(5, drateNor.getCodigo());
        stmt.setDouble(6, drateNor.getTotal_dev());
        stmt.setDouble(7, drateNor.getTotal_ca());
        stmt.setDouble(8, drateNor.getTotal_cr());
        stmt.setDouble(9, drateNor.getValor());
        stmt.setDouble(10, drateNor.getSaldo());
        stmt.setString(11, drateNor.getData_hora());
        stmt.setString(12, drateNor.getDh_cancelou());
        stmt.setString(13, drateNor.getMotivo_cancelou());
        stmt.setString(14, drateNor.getData_validade());
        stmt.setString(15, drateNor.getStatus());
        stmt.setString(16, drateNor.getObs());
        stmt.execute();
        stmt.close();
        // Setting the id here lets the caller pass the same object straight to gerarCodigoDrateNor
        // or use its id as id_drateNor on details.
        drateNor.setId(Funcoes.getUltimoId());
    }

    /**
     * Stores a movement row only. The header's saldo is not touched here, so a caller must also
     * run inseriDebitoDrateNor or inseriCreditoDrateNor for the balance to follow.
     */
    public void inserirDet(DrateNorDet drateNorDet) throws Exception {
        String sql = ("insert into drateNorDet (id_drateNor,id_controle,valor,data_hora,operacao,tipo,descricao_tipo,descricao)"
                + " values ( ?, ?, ?, ?, ?, ?, ?, ?) ");
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setInt(1, drateNorDet.getId_drateNor());
        stmt.setInt(2, drateNorDet.getId_controle());
        stmt.setDouble(3, drateNorDet.getValor());
        stmt.setString(4, drateNorDet.getData_hora());
        stmt.setString(5, drateNorDet.getOperacao());
        stmt.setString(6, drateNorDet.getTipo());
        stmt.setString(7, drateNorDet.getDescricao_tipo());
        stmt.setString(8, drateNorDet.getDescricao());
        stmt.execute();
        stmt.close();
    }

    public DrateNor_2 getDrateNor(int id) throws Exception {
        drateNor = new DrateNor_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from dratenor where id = '" + id + "' ;");
        ResultSet rs = stmt.executeQuery();
        // If no row matches, the empty DrateNor built before the loop is returned, and its id
        // is 0; DrateNorTela.valida relies on that to reject the code.
        while (rs.next()) {
            drateNor = new DrateNor_2();
            drateNor.setId(rs.getInt("id"));
            drateNor.setId_empresa(rs.getInt("id_empresa"));
            drateNor.setId_usuario(rs.getInt("id_usuario"));
            drateNor.setId_venda(rs.getInt("id_venda"));
            drateNor.setId_usuariocancelou(rs.getInt("id_usuariocancelou"));
            drateNor.setCodigo(rs.getString("codigo"));
            drateNor.setTotal_dev(rs.getDouble("total_dev"));
            drateNor.setTotal_ca(rs.getDouble("total_ca"));
            drateNor.setTotal_cr(rs.getDouble("total_cr"));
            drateNor.setValor(rs.getDouble("valor"));
            drateNor.setSaldo(rs.getDouble("saldo"));
            drateNor.setData_hora(rs.getString("data_hora"));
            drateNor.setDh_cancelou(rs.getString("dh_cancelou"));
            drateNor.setMotivo_cancelou(rs.getString("motivo_cancelou"));
            drateNor.setData_validade(rs.getString("data_validade"));
            drateNor.setStatus(rs.getString("status"));
            drateNor.setObs(rs.getString("obs"));
        }
        rs.close();
        stmt.close();
        return drateNor;
    }

    /**
     * Looks the record up by its generated code, which is bound as a parameter.
     */
    public DrateNor_2 getDrateNor(String codigoDrateNor) throws Exception {
        drateNor = new DrateNor_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from dratenor where codigo = ? ;");
        stmt.setString(1, codigoDrateNor);
        ResultSet rs = stmt.executeQuery();
        // An unknown code yields a DrateNor with id 0, not null. If several rows share a code,
        // the last row read wins.
        while (rs.next()) {
            drateNor = new DrateNor_2();
            drateNor.setId(rs.getInt("id"));
            drateNor.setId_empresa(rs.getInt("id_empresa"));
            drateNor.setId_usuario(rs.getInt("id_usuario"));
            drateNor.setId_venda(rs.getInt("id_venda"));
            drateNor.setId_usuariocancelou(rs.getInt("id_usuariocancelou"));
            drateNor.setCodigo(rs.getString("codigo"));
            drateNor.setTotal_dev(rs.getDouble("total_dev"));
            drateNor.setTotal_ca(rs.getDouble("total_ca"));
            drateNor.setTotal_cr(rs.getDouble("total_cr"));
            drateNor.setValor(rs.getDouble("valor"));
            drateNor.setSaldo(rs.getDouble("saldo"));
            drateNor.setData_hora(rs.getString("data_hora"));
            drateNor.setDh_cancelou(rs.getString("dh_cancelou"));
            drateNor.setMotivo_cancelou(rs.getString("motivo_cancelou"));
            drateNor.setData_validade(rs.getString("data_validade"));
            drateNor.setStatus(rs.getString("status"));
            drateNor.setObs(rs.getString("obs"));
        }
        rs.close();
        stmt.close();
        return drateNor;
    }

    /**
     * Returns the shared listaDrateNorDet. An id with no movements gives an empty list.
     */
    public ArrayList<DrateNorDet> getListaDrateNorDet(int id_drateNor) throws Exception {
        listaDrateNorDet.clear();
        PreparedStatement stmt = getConnection().prepareStatement("select * from drateNorDet where id_dratenor = '" + id_drateNor + "';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            // A new object per row is needed because the list holds references. Reusing one
            // instance would make every entry show the last row.
            drateNorDet = new DrateNorDet();
            drateNorDet.setId(rs.getInt("id"));
            drateNorDet.setId_drateNor(rs.getInt("id_drateNor"));
            drateNorDet.setId_controle(rs.getInt("id_controle"));
            drateNorDet.setValor(rs.getDouble("valor"));
            drateNorDet.setData_hora(rs.getString("data_hora"));
            drateNorDet.setOperacao(rs.getString("operacao"));
            drateNorDet.setTipo(rs.getString("tipo"));
            drateNorDet.setDescricao_tipo(rs.getString("descricao_tipo"));
            drateNorDet.setDescricao(rs.getString("descricao"));
            listaDrateNorDet.add(drateNorDet);
        }
        rs.close();
        stmt.close();
        return listaDrateNorDet;
    }

    public double getSaldoDrateNor(int id_drateNor) throws Exception {
        double valor = 0;
        // The aggregate always returns one row. When no record matches, sum gives SQL NULL, which
        // getDouble reads as 0, so an unknown id yields 0.
        PreparedStatement stmt = getConnection().prepareStatement("SELECT sum(saldo) FROM dratenor c where id = '" + id_drateNor + "';");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            valor = rs.getDouble(1);

        }
        rs.close();
        stmt.close();
        return valor;
    }

    /**
     * Writes the result into the passed object instead of returning it. If no row has that id,
     * codigo is set to null.
     */
    public void getCodigoDrateNor(DrateNor_2 drateNor) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("select codigo from dratenor where id = '" + drateNor.getId() + "' ;");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            drateNor.setCodigo(rs.getString(1));
        } else {
            drateNor.setCodigo(null);
        }
        rs.close();
        stmt.close();
    }

    public void inseriDebitoDrateNor(DrateNorDet drateNorDet) throws Exception {
        // The subtraction runs against the stored saldo, so the in-memory DrateNor's saldo is not
        // refreshed. Example: stored saldo 100 and valor 30 leave 70.
        PreparedStatement stmt = getConnection().prepareStatement("update dratenor set saldo = ( SELECT saldo - (?) ) where id = ? ;");
        stmt.setDouble(1, drateNorDet.getValor());
        stmt.setInt(2, drateNorDet.getId_drateNor());
        stmt.executeUpdate();
        stmt.close();
    }

    public void inseriCreditoDrateNor(DrateNorDet drateNorDet) throws Exception {
        // The mirror of the debit. Example: stored saldo 70 and valor 30 give 100.
        PreparedStatement stmt = getConnection().prepareStatement("update dratenor set saldo = ( SELECT saldo + (?) ) where id = ? ;");
        stmt.setDouble(1, drateNorDet.getValor());
        stmt.setInt(2, drateNorDet.getId_drateNor());
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Abates the returned amount from the sale's open receivables; if it exceeds
     * them, the open ones are marked "CC" and the difference goes to the credit letter.
     */
    public void inseriNovoContasReceber(int id_venda, double totalDevolvido, DrateNor_2 drateNor) throws Exception {
        
        // These fields survive between calls on the same instance, so they are zeroed before the
        // new sums start.
        this.totalParcelasCA = 0.0;
        this.totalParcelasCR = 0.0;
        this.numeroParcelasCA = 0;
        this.numeroParcelasCR = 0;
        List<ParcelaReceber> parcelas = new ArrayList<>();

        // Only receivables of type 'FV' whose documento equals the sale id are read. Ordering by
        // id makes any abatement start at the lowest id.
        PreparedStatement stmt = getConnection().prepareStatement(
                "select r.id, r.valor_original, r.valor_rec, p.pode_vercredito "
                + "from receber r inner join pagamento p on r.id_pagamento = p.id "
                + "where r.tipo = 'FV' and r.documento = '" + id_venda + "' "
                + "order by r.id;");

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {
            ParcelaReceber parcela = new ParcelaReceber();
            parcela.id = rs.getInt("id");
            parcela.valorOriginal = Funcoes.arredondarValor(rs.getDouble("valor_original"), 2, false);
            parcela.valorRecebido = Funcoes.arredondarValor(rs.getDouble("valor_rec"), 2, false);
            parcela.podeVerCredito = rs.getString("pode_vercredito");
            parcelas.add(parcela);

            // The received amount is capped at the original and the open part is floored at zero.
            // Example: original 100 with 120 received gives 100 and 0; original 100 with 40
            // received gives 40 and 60.
            double recebido = Funcoes.arredondarValor(Math.min(parcela.valorRecebido, parcela.valorOriginal), 2, false);
            double emAberto = Funcoes.arredondarValor(Math.max(parcela.valorOriginal - recebido, 0), 2, false);

            // CR counts every installment, whatever its payment allows. CA counts only "S"
            // installments that still have something open.
            this.totalParcelasCR += recebido;
            if ("S".equals(parcela.podeVerCredito) && emAberto > 0) {
                this.totalParcelasCA += emAberto;
                this.numeroParcelasCA++;
            }
            if (recebido > 0) {
                this.numeroParcelasCR++;
            }
        }

        // All three values are rounded to two places before the comparison, so float sums that
        // differ only in far decimals do not change the chosen branch.
        totalDevolvido = Funcoes.arredondarValor(totalDevolvido, 2, false);
        this.totalParcelasCA = Funcoes.arredondarValor(this.totalParcelasCA, 2, false);
        this.totalParcelasCR = Funcoes.arredondarValor(this.totalParcelasCR, 2, false);

        // The return fits inside the open credit-eligible balance, so it is spread across those
        // installments and the passed DrateNor is left unchanged. Example: opens of 60 and 50 with
        // 80 returned take 60 from the first, then 20 from the second.
        if (totalDevolvido <= this.totalParcelasCA) {
            double devolucaoRestante = totalDevolvido;
            for (ParcelaReceber parcela : parcelas) {
                if (!"S".equals(parcela.podeVerCredito)) {
                    continue;
                }

                double recebido = Funcoes.arredondarValor(Math.min(parcela.valorRecebido, parcela.valorOriginal), 2, false);
                double emAberto = Funcoes.arredondarValor(Math.max(parcela.valorOriginal - recebido, 0), 2, false);
                // Installments already settled are skipped. Once the return is used up, the rest
                // of the loop only skips.
                if (emAberto <= 0 || devolucaoRestante <= 0) {
                    continue;
                }

                // Example: original 50, received 0, remaining 20 gives an abatement of 20 and a
                // new original of 30, and the remaining amount drops to 0.
                double abatimento = Funcoes.arredondarValor(Math.min(devolucaoRestante, emAberto), 2, false);
                double novoValorOriginal = Funcoes.arredondarValor(parcela.valorOriginal - abatimento, 2, false);
                devolucaoRestante = Funcoes.arredondarValor(devolucaoRestante - abatimento, 2, false);

                // When the reduced original no longer exceeds what was received, nothing is left
                // to collect, so the row's tipo becomes CC instead of taking a smaller value. That
                // also takes it out of the 'FV' filter on later calls.
                if (novoValorOriginal <= recebido) {
                    PreparedStatement stmt2 = getConnection().prepareStatement("update receber set tipo = ? where id = ?");
                    stmt2.setString(1, "CC");
                    stmt2.setInt(2, parcela.id);
                    stmt2.executeUpdate();
                    stmt2.close();
                } else {
                    PreparedStatement stmt2 = getConnection().prepareStatement("update receber set valor_original = ? where id = ?");
                    stmt2.setDouble(1, novoValorOriginal);
                    stmt2.setInt(2, parcela.id);
                    stmt2.executeUpdate();
                    stmt2.close();
                }
            }
        } else {
            // The return is larger than everything open, so each "S" installment with an open
            // balance is marked CC whole, without changing its value.
            for (ParcelaReceber parcela : parcelas) {
                if (!"S".equals(parcela.podeVerCredito)) {
                    continue;
                }

                double recebido = Funcoes.arredondarValor(Math.min(parcela.valorRecebido, parcela.valorOriginal), 2, false);
                double emAberto = Funcoes.arredondarValor(Math.max(parcela.valorOriginal - recebido, 0), 2, false);
                if (emAberto <= 0) {
                    continue;
                }

                PreparedStatement stmt2 = getConnection().prepareStatement("update receber set tipo = ? where id = ?");
                stmt2.setString(1, "CC");
                stmt2.setInt(2, parcela.id);
                stmt2.executeUpdate();
                stmt2.close();
            }

            // The excess over the open balance becomes the credit. Example: open 150 and returned
            // 200 give valor and saldo 50, total_ca 150 and total_dev 200. With no eligible
            // installments, CA is 0 and the whole return becomes credit.
            double valorCarta = Funcoes.arredondarValor(totalDevolvido - this.totalParcelasCA, 2, false);
            if (valorCarta > 0) {
                drateNor.setValor(valorCarta);
                drateNor.setSaldo(valorCarta);
                drateNor.setTotal_ca(this.totalParcelasCA);
                drateNor.setTotal_cr(this.totalParcelasCR);
                drateNor.setTotal_dev(totalDevolvido);
            }
        }

        // Closing happens only here, after the updates, although every row was already copied into
        // parcelas in the first loop.
        rs.close();
        stmt.close();
    }

    /**
     * The timestamp comes from the database's now(). The motive is bound as a parameter, while
     * user and record ids are written into the SQL text. saldo is left as it was.
     */
    public void cancelarDrateNor(int id_usuario, int id_drateNor, String motivoCancelou) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update dratenor set dh_cancelou = now() , id_usuariocancelou = '" + id_usuario + "', motivo_cancelou = ?, status = 'CANCELADO' where id = '" + id_drateNor + "';");
        stmt.setString(1, motivoCancelou);
        stmt.executeUpdate();
        stmt.close();
    }

    public void gerarCodigoDrateNor(DrateNor_2 drateNor) throws Exception {
        // The code is built in the database by joining id_empresa, the count of cartacreditodet
        // rows pointing at this record, the year of data_hora and the id. Example: company 3, no
        // such rows, id 57 joins "3", "0", the year digits and "57". The row must already exist,
        // so this runs after inserir.
        PreparedStatement stmt = getConnection().prepareStatement("update dratenor c set c.codigo = concat((select c.id_empresa),(select count(cd.id) from cartacreditodet cd where cd.id_dratenor = c.id),year(c.data_hora),'" + drateNor.getId() + "') where id = ? ;");
        stmt.setInt(1, drateNor.getId());
        stmt.executeUpdate();
        // The passed object's codigo is not updated here; getCodigoDrateNor reads the stored value
        // back.
        stmt.close();
    }

    public ArrayList<DrateNor_2> pesquisaDrateNor(String dataInicial, String DataFinal, String status) throws Exception {
        listaDrateNor.clear();
        // Both dates are compared against date(data_hora), with the bounds included. Results come
        // newest id first.
        PreparedStatement stmt = getConnection().prepareStatement("select * from dratenor where date(data_hora) between ? and ? and status like ? order by id desc ;");
        stmt.setString(1, dataInicial);
        stmt.setString(2, DataFinal);
        // The status is wrapped in wildcards, so it matches as a substring: "CANC" finds
        // "CANCELADO".
        stmt.setString(3, "%" + status + "%");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            drateNor = new DrateNor_2();
            drateNor.setId(rs.getInt("id"));
            drateNor.setId_empresa(rs.getInt("id_empresa"));
            drateNor.setId_usuario(rs.getInt("id_usuario"));
            drateNor.setId_venda(rs.getInt("id_venda"));
            drateNor.setId_usuariocancelou(rs.getInt("id_usuariocancelou"));
            drateNor.setCodigo(rs.getString("codigo"));
            drateNor.setTotal_dev(rs.getDouble("total_dev"));
            drateNor.setTotal_ca(rs.getDouble("total_ca"));
            drateNor.setTotal_cr(rs.getDouble("total_cr"));
            drateNor.setValor(rs.getDouble("valor"));
            drateNor.setSaldo(rs.getDouble("saldo"));
            drateNor.setData_hora(rs.getString("data_hora"));
            drateNor.setDh_cancelou(rs.getString("dh_cancelou"));
            drateNor.setMotivo_cancelou(rs.getString("motivo_cancelou"));
            drateNor.setData_validade(rs.getString("data_validade"));
            drateNor.setStatus(rs.getString("status"));
            drateNor.setObs(rs.getString("obs"));
            listaDrateNor.add(drateNor);
        }
        rs.close();
        stmt.close();
        return listaDrateNor;
    }

}
